/*
 * Wraps a native room-service handle and forwards pairing, sink registration and a test trigger to
 * JNI methods, always passing the handle explicitly. At construction it asks the native side for
 * the meeting, pre-meeting and setting handles and wraps each non-zero one, so each getter can
 * return null. Every public call first runs isValid, which needs the Java flag, a non-zero pointer
 * and a native check. Failures map to SERVICE_UNINITIALIZE for an invalid service,
 * INVALID_PARAMETER for bad arguments and INTERNAL_ERROR for a thrown Exception, or to false/null
 * for non-int results. cleanup must run before finalizeDestroy, which zeroes the pointer.
 */
package us.zoom.zrcsdk.core.rooms;

import us.zoom.zrcsdk.core.ZRCSDKError;
import us.zoom.zrcsdk.core.model.ZoomRoomInfo;
import us.zoom.zrcsdk.core.rooms.meeting.MeetingService;
import us.zoom.zrcsdk.core.rooms.premeeting.PreMeetingService;
import us.zoom.zrcsdk.core.rooms.setting.SettingService;
import us.zoom.zrcsdk.core.util.SDKLog;

public class ZoomRoomsService {
    /**
     * Log tag shared by every SDKLog call in this class.
     */
    static private final String TAG = "ZoomRoomsService";

    /**
     * Native handle; 0 means there is no native object. It stays set through cleanup and is
     * cleared only by finalizeDestroy.
     */
    private long mNativePtr = 0;
    /**
     * Java-side validity flag, set in the constructor only for a non-zero pointer and cleared by
     * cleanup and finalizeDestroy. Once it is false, isValid and getNativePtr report invalid even
     * if mNativePtr still holds a handle.
     */
    private boolean mIsValid = false;

    // 子服务实例
    private MeetingService mMeetingService;
    private PreMeetingService mPreMeetingService;
    private SettingService mSettingService;

    // MARK: Constructor and Destructor

    public ZoomRoomsService(long nativePtr) {
        // 0代表无效指针
        mNativePtr = nativePtr;
        // With nativePtr 0 nothing else is set up: all three sub-services stay null and every
        // later call fails the isValid check.
        mIsValid = (nativePtr != 0);

        // 创建子服务实例
        if (nativePtr != 0) {
            // 获取各个服务的原生指针
            long meetingServicePtr = getMeetingServiceNative(mNativePtr);
            // Each sub-service is optional; a 0 handle leaves its field null, so callers of the
            // getters must null-check the result.
            if (meetingServicePtr != 0) {
                mMeetingService = new MeetingService(meetingServicePtr);
            }

            long preMeetingServicePtr = getPreMeetingServiceNative(mNativePtr);
            if (preMeetingServicePtr != 0) {
                mPreMeetingService = new PreMeetingService(preMeetingServicePtr);
            }

            long settingServicePtr = getSettingServiceNative(mNativePtr);
            if (settingServicePtr != 0) {
                mSettingService = new SettingService(settingServicePtr);
            }

            // Records which sub-services exist, e.g. "meeting=true, premeeting=false,
            // setting=true" when only the pre-meeting handle came back as 0.
            SDKLog.i(TAG, "ZoomRoomsService created (meeting=%b, premeeting=%b, setting=%b)",
                    mMeetingService != null, mPreMeetingService != null, mSettingService != null);
        }

    }

    public boolean isValid() {
        // Both Java-side checks run before the native call, so the native check never receives a 0
        // pointer or a pointer whose service was cleaned up.
        if ((mIsValid == false) || (mNativePtr == 0)) {
            return false;
        }

        return isValidNative(mNativePtr);
    }

    // MARK: Properties

    public long getNativePtr() {
        // Returns 0 after cleanup even though mNativePtr still holds the handle until
        // finalizeDestroy.
        return mIsValid ? mNativePtr : 0;
    }

    // 获取子服务实例
    public MeetingService getMeetingService() {
        // Null when the meeting handle was 0 at construction or after cleanup has run.
        return mMeetingService;
    }

    public PreMeetingService getPreMeetingService() {
        return mPreMeetingService;
    }

    public SettingService getSettingService() {
        return mSettingService;
    }

    // MARK: Service managements

    public int registerSink(ZoomRoomsServiceSink sink) {
        // The sink is not stored on the Java side here; only the native registration holds it.
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        if (sink == null) {
            SDKLog.e(TAG, "Sink cannot be null");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }

        // Only Exception is caught; Errors such as UnsatisfiedLinkError still propagate to the
        // caller.
        try {
            return registerSinkNative(mNativePtr, sink);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to register sink");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }

    /**
     * Takes no argument; it removes whatever sink the native side has registered for this handle.
     */
    public int deregisterSink() {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        try {
            return unregisterSinkNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to deregister sink");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }

    // MARK: Pairing APIs

    /**
     * 使用激活码配对房间
     *
     * @param activationCode Zoom Rooms 显示的激活码
     * @return 错误码
     */
    public int pairRoomWithActivationCode(String activationCode) {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        // Whitespace-only codes such as "  " are rejected, but an accepted code is passed on
        // untrimmed.
        if (activationCode == null || activationCode.trim().isEmpty()) {
            SDKLog.e(TAG, "Activation code cannot be null or empty");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }

        try {
            return pairRoomWithActivationCodeNative(mNativePtr, activationCode);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to pair room with activation code");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }

    /**
     * 取消配对当前连接的房间
     *
     * @return 错误码
     */
    public int unpairRoom() {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        try {
            return unpairRoomNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to unpair room");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }

    /**
     * 重试配对上次连接的房间
     *
     * @return 错误码
     */
    public int retryToPairRoom() {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        try {
            return retryToPairRoomNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to retry to pair room");
            return ZRCSDKError.ZRCSDKERR_INTERNAL_ERROR;
        }
    }

    /**
     * 检查是否可以重试配对上次的房间
     *
     * @return true 如果可以重试配对上次的房间
     */
    public boolean canRetryToPairLastRoom() {
        // False covers an invalid service, a native exception and a native "cannot retry", and
        // callers cannot tell them apart.
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return false;
        }

        try {
            return canRetryToPairLastRoomNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to check if can retry to pair last room");
            return false;
        }
    }

    /**
     * 获取上次连接房间的信息
     *
     * @return 上次配对房间的信息，如果没有返回null
     */
    public ZoomRoomInfo getLastZoomRoomInfo() {
        // Null covers an invalid service, a native exception or no previous room reported by the
        // native side.
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return null;
        }

        try {
            return getLastZoomRoomInfoNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to get last zoom room info");
            return null;
        }
    }

    // MARK: Cleanup and Memory management

    /**
     * 清理整个ZRC服务
     */
    public void cleanup() {
        // Makes cleanup idempotent: a second call returns here because the first one cleared
        // mIsValid.
        if (!mIsValid) {
            return;
        }

        if (mNativePtr == 0) {
            return;
        }

        // 反注册回调
        try {
            // Must run while mIsValid is still true, because deregisterSink checks isValid and
            // would return SERVICE_UNINITIALIZE afterwards. Any Throwable is swallowed so the
            // sub-services are still cleaned up.
            deregisterSink();
        } catch (Throwable throwable) {
        }

        // Each sub-service is cleaned and then nulled, so later getters return null and a repeated
        // cleanup cannot reach it twice.
        if (mMeetingService != null) {
            mMeetingService.cleanup();
            mMeetingService = null;
        }

        if (mPreMeetingService != null) {
            mPreMeetingService.cleanup();
            mPreMeetingService = null;
        }

        if (mSettingService != null) {
            mSettingService.cleanup();
            mSettingService = null;
        }

        // The pointer is left non-zero; only finalizeDestroy clears it.
        mIsValid = false;
    }

    /**
     * 清除原生指针并标记为无效
     */
    public void finalizeDestroy() {
        // Runs unconditionally. If it is called before cleanup, cleanup returns at once and leaves
        // the sink and sub-services as they were, so cleanup has to come first.
        mNativePtr = 0;
        mIsValid = false;
    }

    // MARK: Native methods

    private native void nativeDestroy(long nativePtr);

    private native int registerSinkNative(long nativePtr, ZoomRoomsServiceSink sink);
    private native int unregisterSinkNative(long nativePtr);
    private native boolean isValidNative(long nativePtr);

    // 获取子服务的原生指针
    private native long getMeetingServiceNative(long nativePtr);
    private native long getPreMeetingServiceNative(long nativePtr);
    private native long getSettingServiceNative(long nativePtr);

    // 配对相关方法
    private native int pairRoomWithActivationCodeNative(long nativePtr, String activationCode);
    private native int unpairRoomNative(long nativePtr);
    private native int retryToPairRoomNative(long nativePtr);
    private native boolean canRetryToPairLastRoomNative(long nativePtr);
    private native ZoomRoomInfo getLastZoomRoomInfoNative(long nativePtr);

    // Test function for debugging JNI callbacks
    public boolean triggerTestCallbacks() {
        // Uses the same guard and exception mapping as the query methods: false both for an
        // invalid service and for a failure.
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return false;
        }

        try {
            return triggerTestCallbacksNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Failed to trigger test callbacks");
            return false;
        }
    }

    private native boolean triggerTestCallbacksNative(long nativePtr);
}
