/*
 * Hands two native handles back to native code through onClassLoaderAttach and exposes the class
 * loader that loaded this class.
 */
package us.zoom.reflection.utils;

import androidx.annotation.Keep;

@Keep
public class ZmClassLoaderReflection {

    public void attachClassLoader(long function, long param) {
        onClassLoaderAttach(function, param);
    }

    public static ClassLoader getClassLoader() {
        return ZmClassLoaderReflection.class.getClassLoader();
    }

    public native void onClassLoaderAttach(long function, long param);
}
