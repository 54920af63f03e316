/*
 * Lazily creates one shared instance and forwards two long handles to a native method on it
 * through attachClassLoader.
 */
package com.belrozo.cmmlib;

public class ClassLoader {

    private static ClassLoader instance = null;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized ClassLoader getInstance() {
        if (instance == null) {
            instance = new ClassLoader();
        }
        return instance;
    }

    public static void attachClassLoader(long lpClassLoader, long lpClassLoaderName) {
        ClassLoader classLoader = getInstance();
        classLoader.onClassLoaderAttach(lpClassLoader, lpClassLoaderName);
    }

    public native void onClassLoaderAttach(long lpClassLoader, long lpClassLoaderName);

}
