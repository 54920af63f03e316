package us.zoom.zrcsdk.core.rooms.premeeting;

import us.zoom.zrcsdk.core.ZRCSDKError;
import us.zoom.zrcsdk.core.rooms.components.contact.ContactHelper;
import us.zoom.zrcsdk.core.util.SDKLog;

/**
 * Service for pre-meeting connection status and related actions.
 * Check isValid() before use.
 */
public class PreMeetingService {

    private static final String TAG = "PreMeetingService";

    /** Log types for notifyZoomRoomsSendProblemReport. */
    public static final int LOG_TYPE_BASIC = 0;
    public static final int LOG_TYPE_AUDIO = 1;
    public static final int LOG_TYPE_CONTENT_SHARING = 2;
    public static final int LOG_TYPE_CRASH_DUMP = 3;

    /** Connection state values (getConnectionState). */
    public static final int CONNECTION_STATE_DISCONNECTED = 0;
    public static final int CONNECTION_STATE_ESTABLISHED = 1;
    public static final int CONNECTION_STATE_CONNECTED = 2;

    /**
     * Zero means no native object. Every public call except getContactHelper checks this before it
     * reaches native code.
     */
    private long mNativePtr = 0;
    private boolean mIsValid = false;
    private ContactHelper mContactHelper;

    /**
     * A zero ptr gives a service that stays invalid and has no contact helper. The helper is built
     * only when the native lookup returns a non-zero pointer.
     */
    public PreMeetingService(long ptr) {
        mNativePtr = ptr;
        mIsValid = (ptr != 0);
        if (mIsValid) {
            long ptrContact = getContactHelperNative(mNativePtr);
            if (ptrContact != 0) {
                mContactHelper = new ContactHelper(ptrContact);
            }
            SDKLog.i(TAG, "PreMeetingService created (contact=%b)", (mContactHelper != null));
        }
    }

    /** @return true if this service is valid. */
    public boolean isValid() {
        // The Java-side flags are checked first, so isValidNative is never called with a zero
        // pointer after cleanup or destroy.
        return mIsValid && mNativePtr != 0 && isValidNative(mNativePtr);
    }

    /** Register sink. Returns 2 if the service is invalid, 6 if sink is null. */
    public int registerSink(PreMeetingServiceSink sink) {
        // The validity check comes before the null check, so an invalid service returns 2 even
        // when sink is also null.
        if (!isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        if (sink == null) return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        return registerSinkNative(mNativePtr, sink);
    }

    /** Deregister sink. */
    public int deregisterSink() {
        if (!isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        return deregisterSinkNative(mNativePtr);
    }

    /** @return connection state (CONNECTION_STATE_* or -1 if invalid). */
    public int getConnectionState() {
        // -1 lies outside the 0..2 range of CONNECTION_STATE_*, so callers can tell it apart from
        // a real state.
        if (!isValid()) return -1;
        return getConnectionStateNative(mNativePtr);
    }

    /**
     * Send problem report from Zoom Rooms.
     * @param subject Report subject
     * @param body Report body
     * @param logType One of LOG_TYPE_*
     * @return error code
     */
    public int notifyZoomRoomsSendProblemReport(String subject, String body, int logType) {
        if (!isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        return notifyZoomRoomsSendProblemReportNative(mNativePtr, subject, body, logType);
    }

    /** @return true if Zoom Room supports restarting OS. */
    public boolean isZoomRoomSupportRestartOS() {
        if (!isValid()) return false;
        return isZoomRoomSupportRestartOSNative(mNativePtr);
    }

    /** Restart Zoom Room OS. */
    public int restartZoomRoomOS() {
        if (!isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        return restartZoomRoomOSNative(mNativePtr);
    }

    /** Logout of Zoom Room device. */
    public int logoutZoomRoomDevice() {
        if (!isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        return logoutZoomRoomDeviceNative(mNativePtr);
    }

    /** Wake Zoom Room device. */
    public int wakeZoomRoomUp() {
        if (!isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        return wakeZoomRoomUpNative(mNativePtr);
    }

    /** @return ContactHelper or null. */
    public ContactHelper getContactHelper() {
        // Returns null if the service was created with a zero pointer or the native lookup gave
        // zero, and after cleanup. Destroy leaves this field as it is.
        return mContactHelper;
    }

    /** Cleanup (deregister sink). */
    public void cleanup() {
        // deregisterSink runs before the pointer is cleared, because it returns 2 without doing
        // anything once isValid is false. This does not release the native object, and a second
        // call has no effect.
        if (mIsValid && mNativePtr != 0) {
            deregisterSink();
            mContactHelper = null;
            mNativePtr = 0;
            mIsValid = false;
        }
    }

    @Deprecated
    public void destroy() {
        // Unlike cleanup, this releases the native object without deregistering the sink first.
        if (mNativePtr != 0) {
            nativeDestroy(mNativePtr);
            mNativePtr = 0;
            mIsValid = false;
        }
    }

    /**
     * Trigger test callbacks.
     * @return true if called successfully, false if service is invalid
     */
    public boolean triggerTestCallbacks() {
        if (!isValid()) return false;
        // The native call returns nothing, so true only means the service was valid when called.
        triggerTestCallbacksNative(mNativePtr);
        return true;
    }

    private native boolean isValidNative(long ptr);
    private native int registerSinkNative(long ptr, PreMeetingServiceSink sink);
    private native int deregisterSinkNative(long ptr);
    private native int getConnectionStateNative(long ptr);
    private native int notifyZoomRoomsSendProblemReportNative(long ptr, String subject, String body, int logType);
    private native boolean isZoomRoomSupportRestartOSNative(long ptr);
    private native int restartZoomRoomOSNative(long ptr);
    private native int logoutZoomRoomDeviceNative(long ptr);
    private native int wakeZoomRoomUpNative(long ptr);
    private native long getContactHelperNative(long ptr);
    private native void nativeDestroy(long ptr);
    private native void triggerTestCallbacksNative(long ptr);
}
