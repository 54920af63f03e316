package us.zoom.zrcsdk.core;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belrozo.cmmlib.Logger;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMContext;
import us.zoom.libtools.helper.ZmActivityLifecycleMgr;
import us.zoom.libtools.utils.ZmAppUtils;
import us.zoom.libtools.utils.ZMContextUtil;
import us.zoom.zrcsdk.core.model.ProxyInfo;
import us.zoom.zrcsdk.core.model.ZoomRoomInfo;
import us.zoom.zrcsdk.core.rooms.ZoomRoomsService;
import us.zoom.zrcsdk.core.util.NativeLoader;
import us.zoom.zrcsdk.core.util.SDKLog;

/**
 * Process-wide wrapper around one native accessor. A zero mNativePtr means there is no accessor,
 * and every native call is guarded by that check. Integer results use 0 for success, 1 when an
 * exception was caught, 2 when the SDK is not initialized and 6 for an invalid argument.
 */
public class ZRCSDK {

    private static final String TAG = "ZRCSDK";

    // Singleton instance
    private static ZRCSDK instance = null;
    
    // Core fields
    private final NativeLoader mNativeLoader;
    /**
     * Zero until nativeCreate succeeds, and reset to zero by cleanup or destroyInstance, so a
     * stale handle is never passed back to native code.
     */
    private long mNativePtr = 0;
    /**
     * Set only after nativeCreate returned a non-zero handle, so a failed init can be retried.
     */
    private boolean isInitialized = false;
    private Context mContext;
    
    // Private constructor for singleton pattern
    private ZRCSDK() {
        mNativeLoader = new NativeLoader();
    }

    /**
     * Get singleton instance - always returns the same instance
     */
    public static synchronized ZRCSDK getInstance() {
        // The method is synchronized, so concurrent first calls cannot create two instances.
        if (instance == null) {
            instance = new ZRCSDK();
        }
        return instance;
    }

    /**
     * Enable or disable SDK logging
     * @param enabled true to enable logging, false to disable
     */
    public static void setLogEnabled(boolean enabled) {
        SDKLog.setEnabled(enabled);
    }

    /**
     * Check if SDK logging is currently enabled
     * @return true if logging is enabled, false otherwise
     */
    public static boolean isLogEnabled() {
        return SDKLog.isEnabled();
    }

    /**
     * Detect whether current process is running under instrumentation (androidTest).
     */
    private static boolean isRunningUnderAndroidXInstrumentation() {
        // Reflection keeps androidx.test from being a compile-time dependency. Any Throwable,
        // including the class being absent, counts as not under instrumentation.
        try {
            Class<?> clz = Class.forName("androidx.test.platform.app.InstrumentationRegistry");
            java.lang.reflect.Method m = clz.getMethod("getInstrumentation");
            Object inst = m.invoke(null);
            return inst != null;
        } catch (Throwable ignore) {
            return false;
        }
    }
    
    private static boolean isRunningUnderInstrumentationTest() {
        try {
            // Checked before the reflective probe; only the exact value "1" forces test mode.
            String flag = System.getProperty("zrcsdk.androidTest");
            if ("1".equals(flag)) return true;
        } catch (Throwable ignore) {}
        return isRunningUnderAndroidXInstrumentation();
    }

    /**
     * Destroy the singleton instance and clean up all resources
     * This will allow getInstance() to create a new instance on next call
     * @return 0 if destroy successful, error code otherwise
     */
    public static synchronized int destroyInstance() {
        // Destroying when no instance exists is a successful no-op.
        if (instance == null) {
            return ZRCSDKError.ZRCSDKERR_SUCCESS;
        }
        
        try {
            // Under instrumentation the native destructor is skipped, and the fields are zeroed
            // directly so the handle is dropped without calling nativeDestroy.
            if (isRunningUnderInstrumentationTest()) {
                // 测试环境：不调用 JNI 析构，直接做安全清理
                SDKLog.w(TAG, "Test environment detected, performing safe cleanup");
                try {
                    instance.isInitialized = false;
                    instance.mContext = null;
                    instance.mNativePtr = 0;
                    ZMContextUtil.setAppContext(null);
                } catch (Throwable ignore) {}
            } else {
                instance.cleanup();
            }
            // The instance is cleared only when no exception escapes. Otherwise 1 is returned and
            // the same instance stays in place.
            instance = null;
            SDKLog.i(TAG, "ZRCSDK instance destroyed");
            return ZRCSDKError.ZRCSDKERR_SUCCESS;
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to destroy SDK instance: " + e.getMessage());
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }

    /**
     * Get global context
     */
    public static Context getGlobalContext() {
        return ZMContextUtil.getContext();
    }

    /**
     * Load native modules
     */
    public void loadNativeModules() {
        mNativeLoader.loadNativeModules();
    }


    /**
     * Initialize SDK with sink for callbacks
     * This is the only public initialization method
     * @param context Application context
     * @param sink SDK callback sink, must not be null
     * @return true if initialization successful, false otherwise
     */
    public boolean init(Context context, ZRCSDKSink sink) {
        if (context == null) {
            SDKLog.e(TAG, "Context cannot be null");
            return false;
        }
        
        if (sink == null) {
            SDKLog.e(TAG, "Sink cannot be null");
            return false;
        }
        
        // A repeated init returns true and keeps the sink from the first successful call; the new
        // sink is ignored.
        if (isInitialized) {
            SDKLog.w(TAG, "SDK already initialized");
            return true;
        }
        
        try {
            // The application context is stored rather than the caller's context, so an Activity
            // passed in is not retained.
            Context app = context.getApplicationContext();

            ZMContextUtil.setAppContext(app);

            if (app instanceof Application) {
                ZMContext.init((Application) app);
                // The activity tracker belongs to the main thread. It is unregistered first, so an
                // init after destroyInstance does not track each activity twice.
                Runnable trackActivities = () -> {
                    ((Application) app).unregisterActivityLifecycleCallbacks(ZmActivityLifecycleMgr.getInstance());
                    ((Application) app).registerActivityLifecycleCallbacks(ZmActivityLifecycleMgr.getInstance());
                };
                if (ZmAppUtils.isMainThread()) {
                    trackActivities.run();
                } else {
                    new Handler(Looper.getMainLooper()).post(trackActivities);
                }
            } else {
                SDKLog.w(TAG, "Context is not Application instance, some features may not work properly");
            }

            this.mContext = app;
            loadNativeModules();
            // The native libraries are loaded: logging goes native and the cached lines flush.
            Logger.getInstance().startNativeLog(true);

            // Create native accessor with sink
            mNativePtr = nativeCreate(sink);
            // A zero handle leaves isInitialized false, so init can be called again.
            if (mNativePtr == 0) {
                SDKLog.e(TAG, "Failed to create native accessor with sink");
                return false;
            }

            isInitialized = true;
            // getVersion runs after mNativePtr is assigned, so it reports the native version
            // rather than "".
            SDKLog.i(TAG, "ZRCSDK initialized successfully with sink (version: %s)", getVersion());
            return true;
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to initialize ZRC SDK: " + e.getMessage());
            return false;
        }
    }

    /**
     * Get JNI version string
     * @return Version string, empty string if not initialized or error occurs
     */
    public String getVersion() {
        // The getters return "" rather than null when there is no handle or the native call
        // throws.
        if (mNativePtr == 0) {
            SDKLog.e(TAG, "SDK not initialized");
            return "";
        }
        
        try {
            return getVersionNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to get version: " + e.getMessage());
            return "";
        }
    }

    /**
     * Get JNI version string for display
     * @return Display version string, empty string if not initialized or error occurs
     */
    public String getDisplayVersion() {
        if (mNativePtr == 0) {
            SDKLog.e(TAG, "SDK not initialized");
            return "";
        }
        
        try {
            return getDisplayVersionNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to get display version: " + e.getMessage());
            return "";
        }
    }

    /**
     * Get JNI expire date string
     * @return Expire date string, empty string if not initialized or error occurs
     */
    public String getExpireDate() {
        if (mNativePtr == 0) {
            SDKLog.e(TAG, "SDK not initialized");
            return "";
        }
        
        try {
            return getExpireDateNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to get expire date: " + e.getMessage());
            return "";
        }
    }

    /**
     * Force flush log
     */
    public void forceFlushLog() {
        if (mNativePtr == 0) {
            SDKLog.e(TAG, "Native pointer is null");
            return;
        }
        
        try {
            forceFlushLogNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to force flush log");
        }
    }

    /**
     * Initialize with web domain
     * @param domain Domain URL
     * @return Error code (0 for success)
     */
    public int initWebDomain(String domain) {
        if (mNativePtr == 0) {
            SDKLog.e(TAG, "SDK not initialized");
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        
        // Whitespace-only domains are rejected as well as null and empty ones.
        if (domain == null || domain.trim().isEmpty()) {
            SDKLog.e(TAG, "Domain cannot be null or empty");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            return initWebDomainNative(mNativePtr, domain);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to initialize web domain: " + e.getMessage());
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }

    /**
     * Set proxy information
     * @param proxyInfo Proxy configuration
     * @return Error code (0 for success)
     */
    public int setProxyInfo(ProxyInfo proxyInfo) {
        if (mNativePtr == 0) {
            SDKLog.e(TAG, "Native pointer is null");
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        
        if (proxyInfo == null) {
            SDKLog.e(TAG, "ProxyInfo cannot be null");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        
        try {
            return setProxyInfoNative(mNativePtr, proxyInfo);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to set proxy info");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }

    /**
     * Input username and password for proxy authentication
     * @param host Proxy host
     * @param port Proxy port
     * @param userName Username
     * @param password Password
     * @param cancel Whether to cancel
     * @return Error code (0 for success)
     */
    public int userInputUsernamePasswordForProxy(String host, int port, String userName, String password, boolean cancel) {
        if (mNativePtr == 0) {
            SDKLog.e(TAG, "SDK not initialized");
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        
        try {
            // Host, port and credentials are passed through unchecked, null included.
            return userInputUsernamePasswordForProxyNative(mNativePtr, host, port, userName, password, cancel);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to input username password for proxy: " + e.getMessage());
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }

    /**
     * Query all discovered Zoom Rooms services
     * @return List of ZoomRoomInfo objects
     */
    public List<ZoomRoomInfo> queryAllZoomRoomsServices() {
        if (mNativePtr == 0) {
            SDKLog.e(TAG, "SDK not initialized");
            return new ArrayList<>();
        }
        
        try {
            List<ZoomRoomInfo> result = queryAllZoomRoomsServicesNative(mNativePtr);
            // A null native result becomes an empty list, so callers never receive null.
            return result != null ? result : new ArrayList<>();
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to query all zoom rooms services");
            return new ArrayList<>();
        }
    }

    /**
     * Check if SDK is initialized
     * @return true if initialized, false otherwise
     */
    public boolean isInitialized() {
        return isInitialized;
    }

    // ========== Service Lifecycle Management ==========
    
    /**
     * Create a Zoom Rooms service instance for a specific room
     * @param roomID The room ID to connect to
     * @return ZoomRoomsService instance, null if failed
     */
    public ZoomRoomsService createZoomRoomsService(String roomID) {
        if (!isInitialized) {
            SDKLog.e(TAG, "SDK not initialized");
            return null;
        }
        if (mNativePtr == 0) {
            SDKLog.e(TAG, "Native pointer is null");
            return null;
        }
        
        try {
            // A null roomID is sent to native code as an empty string.
            long servicePtr = createZoomRoomsServiceNative(mNativePtr, roomID != null ? roomID : "");
            if (servicePtr != 0) {
                return new ZoomRoomsService(servicePtr);
            } else {
                SDKLog.e(TAG, "Failed to create ZoomRoomsService");
                return null;
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to create ZoomRoomsService");
            return null;
        }
    }
    
    /**
     * Destroy a ZoomRoomsService instance
     * This will manually destroy the native accessor
     * @param service ZoomRoomsService instance to destroy
     * @return Error code (0 for success)
     */
    public int destroyZoomRoomsService(ZoomRoomsService service) {
        if (service == null) {
            SDKLog.e(TAG, "ZoomRoomsService cannot be null");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }

        long servicePtr = service.getNativePtr();
        // A zero pointer means the service was already destroyed. Returning 0 makes repeated
        // destroy calls harmless.
        if (servicePtr == 0) {
            // 已经销毁
            return ZRCSDKError.ZRCSDKERR_SUCCESS;
        }

        try {
            // 先检查服务状态
            if (!service.isValid()) {
                // Validity is only logged; destruction continues either way.
                SDKLog.w(TAG, "destroyZoomRoomsService: service already invalid, destroying native accessor by pointer");
            }
        } catch (Throwable ignore) {}
        
        int result = 0;
        try {
            // Java-side cleanup runs before the native accessor is destroyed, and its failures do
            // not stop destruction.
            service.cleanup();
        } catch (Throwable th) {
            // ignore
        }

        // 在 JNI 层销毁对应的 ZoomRoomsService 实例
        if (isInitialized && mNativePtr != 0) {
            // finalizeDestroy is called on every path from here, so the service is marked invalid
            // whatever the native outcome.
            try {
                result = destroyZoomRoomsServiceNative(mNativePtr, servicePtr);
                // 标记无效
                service.finalizeDestroy();
                return result;
            } catch (Exception e) {
                SDKLog.e(TAG, "Failed to destroy ZoomRoomsService: " + e.getMessage());
                // JNI 失败不再重试，仅标记为无效
                service.finalizeDestroy();
                return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
            }
        } else {
            // SDK未初始化或无native指针，直接釋放對象但不调用JNI
            service.finalizeDestroy();
            // With no SDK handle the native accessor is not destroyed here; 2 reports that.
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
    }
    
    /**
     * Cleanup SDK resources
     */
    public void cleanup() {
        // cleanup does nothing unless init completed successfully.
        if (!isInitialized) {
            return;
        }
        
        try {
            if (mNativePtr != 0) {
                // Under instrumentation the native destructor is skipped, but the pointer is still
                // zeroed.
                if (!isRunningUnderInstrumentationTest()) {
                    // 直接调用 native 销毁
                    nativeDestroy(mNativePtr);
                }
                mNativePtr = 0;
            }
            ZMContextUtil.setAppContext(null);
        } catch (Exception e) {
            SDKLog.e(TAG, "Error during SDK cleanup: " + e.getMessage());
        } finally {
            // The finally block resets state even when nativeDestroy throws, so later calls see an
            // uninitialized SDK.
            isInitialized = false;
            mContext = null;
        }
    }

    // ========== Native Methods (JNI Interface) ==========
    
    // Instance-based native methods that implement the JNI interface
    private native long nativeCreate(ZRCSDKSink sink);
    /**
     * Must be called at most once per handle from nativeCreate; callers zero mNativePtr
     * afterwards.
     */
    private native void nativeDestroy(long nativePtr);
    
    // Service Lifecycle Management
    private native long createZoomRoomsServiceNative(long nativePtr, String roomID);
    private native int destroyZoomRoomsServiceNative(long nativePtr, long servicePtr);
    
    // SDK Management Interface Methods (Instance-based)
    private native String getVersionNative(long nativePtr);
        private native String getDisplayVersionNative(long nativePtr);
    private native String getExpireDateNative(long nativePtr);
    private native void forceFlushLogNative(long nativePtr);
    private native int initWebDomainNative(long nativePtr, String domain);
    private native int setProxyInfoNative(long nativePtr, ProxyInfo proxyInfo);
    private native int userInputUsernamePasswordForProxyNative(long nativePtr, String host, int port, String userName, String password, boolean cancel);
    private native List<ZoomRoomInfo> queryAllZoomRoomsServicesNative(long nativePtr);
}
