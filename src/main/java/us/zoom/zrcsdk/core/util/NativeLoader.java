/*
 * Loads the SDK's native shared libraries into the process at most once per successful run,
 * guarding a shared loaded flag with one lock. init and loadNativeModules run the fixed load
 * sequence, isLibrariesLoaded reports the flag, and forceReload clears it so the next load call
 * runs the whole sequence again.
 */
package us.zoom.zrcsdk.core.util;

public class NativeLoader {

    private static final String TAG = "NativeLoader";

    /**
     * Set only after every library in the sequence has loaded; read and written only under
     * mLoadLock.
     */
    private boolean mLibrariesLoaded = false;
    private final Object mLoadLock = new Object();

    public void init() {
        loadNativeModules();
    }

    public void loadNativeModules() {
        synchronized (mLoadLock) {
            if (mLibrariesLoaded) {
                return;
            }

            // If any load fails partway, the flag stays false, so a later call retries from the
            // first library.
            try {
                System.loadLibrary("c++_shared");
                System.loadLibrary("crypto_sb");
                System.loadLibrary("ssl_sb");
                System.loadLibrary("zReflection");
                System.loadLibrary("zoom_util");
                System.loadLibrary("zoom_tp");
                System.loadLibrary("zlib");
                System.loadLibrary("cmmlib");
                System.loadLibrary("ZoomTask");
                System.loadLibrary("cmmbiz");
                System.loadLibrary("cares");
                System.loadLibrary("zmNotiEcies");
                System.loadLibrary("zNetUtils");
                System.loadLibrary("zNet");
                System.loadLibrary("ZoomTelemetry");
                System.loadLibrary("zWebService");
                System.loadLibrary("ZRCSdk");
                System.loadLibrary("zrc_sdk");

                mLibrariesLoaded = true;
            } catch (UnsatisfiedLinkError error) {
                // This line only reaches the log when SDKLog is enabled; the exception below still
                // carries the cause.
                SDKLog.e(TAG, "Failed to load native libraries");
                throw new RuntimeException("Failed to load native libraries", error);
            }
        }
    }

    public boolean isLibrariesLoaded() {
        synchronized (mLoadLock) {
            return mLibrariesLoaded;
        }
    }

    public void forceReload() {
        synchronized (mLoadLock) {
            // Clearing the flag is all this does; it takes effect on the next loadNativeModules
            // call.
            mLibrariesLoaded = false;
        }
    }
}
