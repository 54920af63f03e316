/*
 * Wraps a native meeting list object, addressed by a raw pointer, and forwards listing, calendar
 * event and alert requests to it through JNI. Every public operation first calls isValid and
 * returns ZRCSDKERR_SERVICE_UNINITIALIZE when that fails; object arguments are then checked for
 * null and rejected with ZRCSDKERR_INVALID_PARAMETER. Only after both checks does the call reach
 * native code, whose int status is returned unchanged. registerSink hands a MeetingListHelperSink
 * to the native side, while deregisterSink takes no argument.
 */
package us.zoom.zrcsdk.core.rooms.components.meetinglist;

import us.zoom.zrcsdk.core.ZRCSDKError;
import us.zoom.zrcsdk.core.model.MeetingItem;
import us.zoom.zrcsdk.core.rooms.components.meetinglist.model.ScheduleCalendarEventParam;
import us.zoom.zrcsdk.core.util.SDKLog;

/**
 * Helper class for managing meeting list operations
 */
public class MeetingListHelper {
    private static final String TAG = "MeetingListHelper";

    /**
     * Address of the native object. It is passed as the first argument to every native method and
     * is never changed after construction.
     */
    private long mNativePtr = 0;
    /**
     * Set once in the constructor and never changed afterwards, so it only records whether a
     * nonzero pointer was supplied.
     */
    private boolean mIsValid = false;

    public MeetingListHelper(long nativePtr) {
        mNativePtr = nativePtr;
        // A zero pointer marks the helper invalid from the start, so every guarded native method
        // is skipped and 0 is never passed to native code.
        mIsValid = (nativePtr != 0);
    }

    public boolean isValid() {
        // The local checks run before isValidNative, so a zero pointer short-circuits without a
        // JNI call; otherwise the native side decides validity afresh on each call.
        if (!mIsValid || mNativePtr == 0) {
            return false;
        }
        return isValidNative(mNativePtr);
    }

    public int registerSink(MeetingListHelperSink sink) {
        // Validity is checked before the null argument, so registerSink(null) on an invalid helper
        // returns ZRCSDKERR_SERVICE_UNINITIALIZE rather than ZRCSDKERR_INVALID_PARAMETER.
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (sink == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return registerSinkNative(mNativePtr, sink);
    }

    public int deregisterSink() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return deregisterSinkNative(mNativePtr);
    }

    public int listMeeting() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return listMeetingNative(mNativePtr);
    }

    public int scheduleCalendarEvent(ScheduleCalendarEventParam scheduleParam) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (scheduleParam == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        // The parameter object is passed as is; its setters already replace null strings and lists
        // with empty ones, so its getters yield no nulls.
        return scheduleCalendarEventNative(mNativePtr, scheduleParam);
    }

    public int deleteCalendarEvent(MeetingItem meetingItem) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (meetingItem == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return deleteCalendarEventNative(mNativePtr, meetingItem);
    }

    public int checkInCalendarEvent(MeetingItem meetingItem) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (meetingItem == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return checkInCalendarEventNative(mNativePtr, meetingItem);
    }

    public int checkOutCalendarEvent(MeetingItem meetingItem) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (meetingItem == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return checkOutCalendarEventNative(mNativePtr, meetingItem);
    }

    public int showUpcomingMeetingAlert(MeetingItem meetingItem) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (meetingItem == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return showUpcomingMeetingAlertNative(mNativePtr, meetingItem);
    }

    public int closeUpcomingMeetingAlert() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return closeUpcomingMeetingAlertNative(mNativePtr);
    }

    public int closeAutoReleaseMeetingAlert() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return closeAutoReleaseMeetingAlertNative(mNativePtr);
    }

    private native boolean isValidNative(long nativePtr);

    private native int registerSinkNative(long nativePtr, MeetingListHelperSink sink);

    private native int deregisterSinkNative(long nativePtr);

    private native int listMeetingNative(long nativePtr);

    private native int scheduleCalendarEventNative(long nativePtr, ScheduleCalendarEventParam scheduleParam);

    private native int deleteCalendarEventNative(long nativePtr, MeetingItem meetingItem);

    private native int checkInCalendarEventNative(long nativePtr, MeetingItem meetingItem);

    private native int checkOutCalendarEventNative(long nativePtr, MeetingItem meetingItem);

    private native int showUpcomingMeetingAlertNative(long nativePtr, MeetingItem meetingItem);

    private native int closeUpcomingMeetingAlertNative(long nativePtr);

    private native int closeAutoReleaseMeetingAlertNative(long nativePtr);

    /**
     * Test method to manually trigger callbacks for testing purposes.
     * @return true if test callbacks were triggered successfully
     */
    public boolean triggerTestCallbacks() {
        if (!isValid()) {
            return false;
        }
        // UnsatisfiedLinkError is an Error, not an Exception, so it needs its own catch. It is
        // raised when the loaded native library has no triggerTestCallbacksNative, and the method
        // then logs a warning and returns false.
        try {
            triggerTestCallbacksNative(mNativePtr);
            return true;
        } catch (UnsatisfiedLinkError e) {
            //  test callbacks not enabled in native build
            SDKLog.w(TAG, "triggerTestCallbacks not available (JNI_ENABLE_TEST_CALLBACKS disabled)");
            return false;
        } catch (Exception e) {
            // Any other Exception thrown through JNI is logged with its stack trace and reported
            // as false, so only Errors other than UnsatisfiedLinkError can leave this method.
            SDKLog.e(TAG, "Failed to trigger test callbacks", e);
            return false;
        }
    }

    private native void triggerTestCallbacksNative(long nativePtr);
}
