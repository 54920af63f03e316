package us.zoom.zrcsdk.core.rooms.components.video;

import us.zoom.zrcsdk.core.ZRCSDKError;
import us.zoom.zrcsdk.core.model.MeetingItem;
import us.zoom.zrcsdk.core.rooms.components.video.model.MyVideoLowLightSettings;
import us.zoom.zrcsdk.core.rooms.components.video.model.MyVideoTouchUpSettings;

/**
 * Video Helper interface
 */
public class MeetingVideoHelper {
    private static final String TAG = "MeetingVideoHelper";

    /**
     * This handle is passed as the first argument to every native call. Zero means there is no
     * native object, and every public method then returns 2 (or false for the boolean ones)
     * without calling native code.
     */
    private long mNativePtr = 0;
    private MeetingVideoHelperSink mSink;
    /**
     * This is set from the pointer in the constructor and cleared by cleanup. isValid() does not
     * read it; it decides from mNativePtr plus the native check.
     */
    private boolean mIsValid;


    public MeetingVideoHelper(long ptr) {
        // A pointer of 0 is accepted. The helper is then invalid from the start rather than
        // throwing.
        mNativePtr = ptr;
        mIsValid = ptr != 0;
    }


    public boolean isValid() {
        // This returns early on a zero pointer, so isValidNative is never handed 0. Every public
        // method calls this first, so each call costs one extra native round trip.
        if (this.mNativePtr == 0) return false;
        return isValidNative(this.mNativePtr);
    }

    /**
     * Register video helper listener.
     * @param sink   Callback interface to be registered.
     * @return 0 on success, 2 if the helper is not valid, 6 if sink is null, otherwise the native result code
     */
    public int registerSink(MeetingVideoHelperSink sink) {
        // Validity is checked before the argument, so an invalid helper given a null sink returns
        // 2, not 6. The codes used throughout are 2 for an invalid helper and 6 for a null
        // argument.
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (sink == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        // The field is set before the native call and reset on failure, so mSink holds a sink only
        // after registration returned 0. Holding it also keeps the sink object reachable from this
        // helper.
        this.mSink = sink;
        int res = registerSinkNative(mNativePtr, sink);
        if (res != ZRCSDKError.ZRCSDKERR_SUCCESS) {
            this.mSink = null;
        }
        return res;
    }

    /**
     * Deregister video helper listener.
     * @return 0 on success, 2 if the helper is not valid, otherwise the native result code
     */
    public int deregisterSink() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // There is no check that a sink was ever registered; the native result is returned as is.
        int res = deregisterSinkNative(mNativePtr);
        // On a nonzero result the reference is kept, so mSink is dropped only after a successful
        // deregistration.
        if (res == ZRCSDKError.ZRCSDKERR_SUCCESS) {
            this.mSink = null;
        }
        return res;
    }

    /**
     * Start or stop video.
     * @param stop  True is turn off video, false is turn on video.
     * @return native result code, or 2 if the helper is not valid
     */
    public int updateMyVideo(boolean stop) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // stop=true turns video off. This is the opposite sense to answerHostRequestUnmuteVideo,
        // where true means start.
        return updateMyVideoNative(mNativePtr, stop);
    }

    /**
     * Host mute/unmute attendee's video.
     * @param nUserID  attendee to mute/unmute.
     * @param stop  True is mute, false is unmute.
     * @return native result code, or 2 if the helper is not valid
     */
    public int muteUserVideo(int nUserID, boolean stop) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return muteUserVideoNative(mNativePtr, nUserID, stop);
    }

    /**
     * Participant answer request video start.
     * @param start    True is answer start, false is reject.
     * @return native result code, or 2 if the helper is not valid
     */
    public int answerHostRequestUnmuteVideo(boolean start) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return answerHostRequestUnmuteVideoNative(mNativePtr,start);
    }

    /**
     * Allow or forbid attendees to start video.
     * @param allowAttendees  True is allow attendees start vido, false is forbidden attendees start video.
     * @return native result code, or 2 if the helper is not valid
     */
    public int allowAttendeesStartVideo(boolean allowAttendees) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return allowAttendeesStartVideoNative(mNativePtr, allowAttendees);
    }

    /**
     * Show the instruction for pinning a user screen.
     * @param show    Show or dismiss the prompt.
     * @return native result code, or 2 if the helper is not valid
     */
    public int showPinUserInstruction(boolean show) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return showPinUserInstructionNative(mNativePtr, show);
    }

    /**
     * Set whether the user has permission to pin as many videos as possible.
     * @param userID    Zoom User ID
     * @param isAllow   True is allow, false is forbidden.
     * @return native result code, or 2 if the helper is not valid
     */
    public int allowUserMultiPin(int userID, boolean isAllow) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return allowUserMultiPinNative(mNativePtr, userID, isAllow);
    }

    /**
     * Pin user av stream on screen.
     * @param userID    Zoom User ID
     * @param locationIndex    Index of screen, range is 0-N, 0 means first screen.
     * @return native result code, or 2 if the helper is not valid
     */
    public int pinUserOnScreen(int userID, int locationIndex) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // locationIndex is not range-checked here; out-of-range values go straight to native code,
        // which decides the result.
        return pinUserOnScreenNative(mNativePtr, userID, locationIndex);
    }

    /**
     * Pin user av stream on screen without changing the order of his first pinned position.
     * @param userID    Zoom User ID
     * @param locationIndex    Index of screen, range is 0-N, 0 means first screen.
     * @return native result code, or 2 if the helper is not valid
     */
    public int addPinUserOnScreen(int userID, int locationIndex) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return addPinUserOnScreenNative(mNativePtr, userID, locationIndex);
    }

    /**
     * Unpin an user from the screen.
     * @param userID    Zoom User ID
     * @param locationIndex    Index of screen, range is 0-N, 0 means first screen.
     * @return native result code, or 2 if the helper is not valid
     */
    public int unpinUserFromScreen(int userID, int locationIndex) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return unpinUserFromScreenNative(mNativePtr, userID, locationIndex);
    }

    /**
     * Unpin an user from all screens.
     * @param userID    Zoom User ID
     * @return native result code, or 2 if the helper is not valid
     */
    public int unpinUserFromAllScreens(int userID) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return unpinUserFromAllScreensNative(mNativePtr, userID);
    }

    /**
     * Pin smartname tag video stream on screen.
     * @param streamUserID    Id of smartname video stream
     * @param locationIndex    Index of screen, range is 0-N, 0 means first screen.
     * @return native result code, or 2 if the helper is not valid
     */
    public int pinSmartNameTagStreamOnScreen(int streamUserID, int locationIndex) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // The stream ID travels in the native userId parameter slot, so smart name tag streams use
        // the same argument layout as user pins.
        return pinSmartNameTagStreamOnScreenNative(mNativePtr, streamUserID, locationIndex);
    }

    /**
     * Pin smartname tag video stream on screen without changing the order of his first pinned position.
     * @param streamUserID    Id of smartname video stream
     * @param locationIndex    Index of screen, range is 0-N, 0 means first screen.
     * @return native result code, or 2 if the helper is not valid
     */
    public int addPinSmartNameTagStreamOnScreen(int streamUserID, int locationIndex) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return addPinSmartNameTagStreamOnScreenNative(mNativePtr, streamUserID, locationIndex);
    }

    /**
     * Unpin smartname tag video stream from the screen.
     * @param streamUserID    Id of smartname video stream
     * @param locationIndex    Index of screen, range is 0-N, 0 means first screen.
     * @return native result code, or 2 if the helper is not valid
     */
    public int unpinSmartNameTagStreamFromScreen(int streamUserID, int locationIndex) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return unpinSmartNameTagStreamFromScreenNative(mNativePtr, streamUserID, locationIndex);
    }

    /**
     * Unpin smartname tag video stream from all screens.
     * @param streamUserID    Id of smartname video stream
     * @return native result code, or 2 if the helper is not valid
     */
    public int unpinSmartNameTagStreamFromAllScreens(int streamUserID) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return unpinSmartNameTagStreamFromAllScreensNative(mNativePtr, streamUserID);
    }

    /**
     * Remove all users pin on screen.
     * @return native result code, or 2 if the helper is not valid
     */
    public int removeAllPinUsers() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return removeAllPinUsersNative(mNativePtr);
    }

    /**
     * Spotlight a user.
     * @param userID    Zoom User ID
     * @return native result code, or 2 if the helper is not valid
     */
    public int spotlightUser(int userID) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return spotlightUserNative(mNativePtr, userID);
    }

    /**
     * Spotlight a user without changing the order of his first spotlighted position.
     * @param userID    Zoom User ID
     * @return native result code, or 2 if the helper is not valid
     */
    public int addSpotlightUser(int userID) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return addSpotlightUserNative(mNativePtr, userID);
    }

    /**
     * Cancel spotlighting a user.
     * @param userID    Zoom User ID
     * @return native result code, or 2 if the helper is not valid
     */
    public int cancelSpotlightUser(int userID) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return cancelSpotlightUserNative(mNativePtr, userID);
    }

    /**
     * Cancel spotlighting all users.
     * @return native result code, or 2 if the helper is not valid
     */
    public int removeAllSpotlightUsers() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return removeAllSpotlightUsersNative(mNativePtr);
    }

    /**
     * Whether set My meeting video hidden is supported.
     * @return true if supported, false otherwise or if the helper is not valid.
     */
    public boolean isSupportSetMyVideoHidden() {
        if (!isValid()) {
            return false;
        }
        // An invalid helper reports false, which callers cannot tell apart from a native answer of
        // unsupported.
        return isSupportSetMyVideoHiddenNative(mNativePtr);
    }

    /**
     * Set My meeting video hidden.
     * @param bHidden    Whether to hide user's own video
     * @return native result code, or 2 if the helper is not valid
     */
    public int setMyVideoHidden(boolean bHidden) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return setMyVideoHiddenNative(mNativePtr, bHidden);
    }

    /**
     * Update my meeting video touch up preference.
     * @param settings My video touch up setting.
     * @return native result code, 2 if the helper is not valid, or 6 if settings is null
     */
    public int setMyVideoTouchUp(MyVideoTouchUpSettings settings) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // Null is checked after validity, so an invalid helper returns 2 even when settings is
        // null.
        if (settings == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        // The settings object is unpacked into primitives here; the native side receives only the
        // enabled flag and the strength.
        return setMyVideoTouchUpNative(mNativePtr, settings.isFaceBeautyEnabled(), settings.getFaceBeautyStrength());
    }

    /**
     * Update my video low light preference.
     * @param settings My video low light setting.
     * @return native result code, 2 if the helper is not valid, or 6 if settings is null
     */
    public int setMyVideoLowLight(MyVideoLowLightSettings settings) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (settings == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        // The argument order must match the native signature: enabled, autoAdjust, then value.
        return setMyVideoLowLightNative(mNativePtr, settings.isAdjustLowLightEnabled(),
                                        settings.isAutoAdjustLowLight(), settings.getAdjustLowLightValue());
    }

    /**
     * Call this API to fetch current user's meeting video settings.
     * @param meetingItem MeetingItem for which to fetch meeting settings.
     * @return native result code, 2 if the helper is not valid, or 6 if meetingItem is null
     */
    public int fetchMyMeetingVideoSettings(MeetingItem meetingItem) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (meetingItem == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        // The MeetingItem object itself is passed to native code, unlike the settings objects,
        // which are unpacked.
        return fetchMyMeetingVideoSettingsNative(mNativePtr, meetingItem);
    }

    /**
     * Update my meeting video touch up preference.
     * @param meetingItem MeetingItem for which to set the settings.
     * @param settings TouchUp setting.
     * @return native result code, 2 if the helper is not valid, or 6 if an argument is null
     */
    public int setMyMeetingVideoTouchUp(MeetingItem meetingItem, MyVideoTouchUpSettings settings) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // A null in either argument yields the same 6, so the code does not say which one was
        // missing.
        if (meetingItem == null || settings == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return setMyMeetingVideoTouchUpNative(mNativePtr, meetingItem, settings.isFaceBeautyEnabled(), settings.getFaceBeautyStrength());
    }

    /**
     * Update my meeting video low light preference.
     * @param meetingItem MeetingItem for which to set the settings.
     * @param settings My video low light setting.
     * @return native result code, 2 if the helper is not valid, or 6 if an argument is null
     */
    public int setMyMeetingVideoLowLight(MeetingItem meetingItem, MyVideoLowLightSettings settings) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (meetingItem == null || settings == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return setMyMeetingVideoLowLightNative(mNativePtr, meetingItem, settings.isAdjustLowLightEnabled(),
                                               settings.isAutoAdjustLowLight(), settings.getAdjustLowLightValue());
    }

    /**
     * Show/hide Video preview.
     *
     * @param bShow whether show/hide video preview.
     * @param type preview type.
     * @return native result code, or 2 if the helper is not valid
     */
    public int showVideoPreview(boolean bShow, int type) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // This shares the native entry point with the three-argument overload and passes a null
        // meeting.
        return showVideoPreviewNative(mNativePtr, bShow, type, null);
    }

    /**
     * Show/hide Video preview.
     *
     * @param bShow whether show/hide video preview.
     * @param type preview type.
     * @param meeting MeetingItem passed along with the preview request.
     * @return native result code, or 2 if the helper is not valid
     */
    public int showVideoPreview(boolean bShow, int type, MeetingItem meeting) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return showVideoPreviewNative(mNativePtr, bShow, type, meeting);
    }

    /**
     * Invalidate the helper by dropping the native pointer.
     */
    public void cleanup() {
        // This only resets Java state; no native call is made here. A second call, or a call on a
        // helper built with 0, does nothing. mSink is left unchanged.
        if (mIsValid && mNativePtr != 0) {
            mNativePtr = 0;
            mIsValid = false;
        }
    }
    
    /**
     * Test method to trigger all callbacks for testing purposes.
     * This method allows developers to test callback handlers without waiting for real events.
     * 
     * @return true if test callbacks were triggered successfully
     */
    public boolean triggerTestCallbacks() {
        if (!isValid()) {
            return false;
        }
        return triggerTestCallbacksNative(mNativePtr);
    }

    /**
     * Every native method takes the handle first. Names and parameter types must match the native
     * library's JNI symbols; a mismatch shows up as UnsatisfiedLinkError on the first call, not at
     * compile time.
     */
    private native boolean isValidNative(long nativePtr);
    private native int registerSinkNative(long nativePtr, MeetingVideoHelperSink sink);
    private native int deregisterSinkNative(long nativePtr);
    private native int updateMyVideoNative(long nativePtr, boolean is_stop);
    private native int muteUserVideoNative(long nativePtr, int userId, boolean is_stop);
    private native int answerHostRequestUnmuteVideoNative(long nativePtr, boolean is_start);
    private native int allowAttendeesStartVideoNative(long nativePtr, boolean bAllow);
    private native int showPinUserInstructionNative(long nativePtr, boolean bShow);
    private native int allowUserMultiPinNative(long nativePtr, int userId, boolean bAllow);
    private native int pinUserOnScreenNative(long nativePtr, int userId, int locationIndex);
    private native int addPinUserOnScreenNative(long nativePtr, int userId, int locationIndex);
    private native int unpinUserFromScreenNative(long nativePtr, int userId, int locationIndex);
    private native int unpinUserFromAllScreensNative(long nativePtr, int userId);
    private native int pinSmartNameTagStreamOnScreenNative(long nativePtr, int userId, int locationIndex);
    private native int addPinSmartNameTagStreamOnScreenNative(long nativePtr, int userId, int locationIndex);
    private native int unpinSmartNameTagStreamFromScreenNative(long nativePtr, int userId, int locationIndex);
    private native int unpinSmartNameTagStreamFromAllScreensNative(long nativePtr, int userId);
    private native int removeAllPinUsersNative(long nativePtr);
    private native int spotlightUserNative(long nativePtr, int userId);
    private native int addSpotlightUserNative(long nativePtr, int userId);
    private native int cancelSpotlightUserNative(long nativePtr, int userId);
    private native int removeAllSpotlightUsersNative(long nativePtr);
    private native boolean isSupportSetMyVideoHiddenNative(long nativePtr);
    private native int setMyVideoHiddenNative(long nativePtr, boolean bHidden);
    private native int setMyVideoTouchUpNative(long nativePtr, boolean enabled, int value);
    private native int setMyVideoLowLightNative(long nativePtr, boolean enabled, boolean autoAdjust, int value);
    private native int fetchMyMeetingVideoSettingsNative(long nativePtr, MeetingItem meetingItem);
    private native int setMyMeetingVideoTouchUpNative(long nativePtr, MeetingItem meetingItem, boolean enabled, int value);
    private native int setMyMeetingVideoLowLightNative(long nativePtr, MeetingItem meetingItem, boolean enabled, boolean autoAdjust, int value);
    /**
     * meeting may be null; the two-argument showVideoPreview always passes null.
     */
    private native int showVideoPreviewNative(long nativePtr, boolean bShow, int type, MeetingItem meeting);
    private native boolean triggerTestCallbacksNative(long nativePtr);
}
