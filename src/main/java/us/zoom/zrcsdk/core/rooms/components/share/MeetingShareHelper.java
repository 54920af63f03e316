/*
 * Java front end for a native meeting-sharing component reached through a long handle. Each public
 * call first checks isValid, which asks the native side whether the handle is still live; when it
 * is not, the call returns ZRCSDKERR_SERVICE_UNINITIALIZE or a false or null default. Object
 * arguments are null-checked before they cross into native code. Requests return int codes
 * immediately, while the MeetingShareHelperSink passed to registerSink receives callbacks. Once
 * cleanup zeroes the handle, every call fails the validity check without reaching native code.
 */
package us.zoom.zrcsdk.core.rooms.components.share;

import us.zoom.zrcsdk.core.ZRCSDKError;
import us.zoom.zrcsdk.core.rooms.components.share.model.DocsShareSettingsInfo;
import us.zoom.zrcsdk.core.rooms.components.share.model.ShareSource;
import us.zoom.zrcsdk.core.rooms.components.share.model.SlideControlInfo;
import us.zoom.zrcsdk.core.util.SDKLog;

public class MeetingShareHelper {

    /**
     * Handle of the native object, where zero means none; it is passed as the first argument of
     * every native method.
     */
    private long mNativePtr = 0;
    /**
     * Set from the handle in the constructor and read only by cleanup; isValid does not consult
     * it.
     */
    private boolean mIsValid;

    private static final String TAG = "MeetingShareHelper";

    /**
     * Java-side reference to the registered sink, cleared whenever native registration fails and
     * after a successful deregistration.
     */
    private MeetingShareHelperSink mSink;

    /**
     * A zero handle yields a helper whose calls all return the uninitialized error or a false or
     * null default.
     */
    public MeetingShareHelper(long nativePtr) {
        mNativePtr = nativePtr;
        mIsValid = nativePtr != 0;
    }

    /**
     * Checks the handle in Java first so that isValidNative is never handed zero; a nonzero handle
     * is still re-checked natively on every call.
     */
    public boolean isValid() {
        if (mNativePtr == 0) {
            return false;
        }
        return isValidNative(mNativePtr);
    }

    /**
     * Validity is checked before the null check, so a null sink on a dead helper reports
     * SERVICE_UNINITIALIZE rather than INVALID_PARAMETER.
     */
    public int registerSink(MeetingShareHelperSink sink) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        if (null == sink) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }

        // The sink is stored before the native call and cleared on any non-success result, so
        // afterwards mSink holds a sink only if native registration succeeded. A successful second
        // call replaces the earlier reference.
        mSink = sink;
        int result = registerSinkNative(mNativePtr, sink);
        if (result != ZRCSDKError.ZRCSDKERR_SUCCESS) {
            mSink = null;
        }
        return result;
    }

    /**
     * mSink is cleared only when native deregistration succeeds; on failure the old sink stays
     * referenced.
     */
    public int deregisterSink() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        int result = deregisterSinkNative(mNativePtr);
        if (result == ZRCSDKError.ZRCSDKERR_SUCCESS) {
            mSink = null;
        }

        return result;
    }

    /**
     * The returned int is only the immediate result code from native code; isInLocalShare and
     * displayState are forwarded without range checks.
     */
    public int launchSharingMeeting(boolean isInLocalShare, int displayState) {
        if(!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return launchSharingMeetingNative(mNativePtr, isInLocalShare, displayState);
    }

    public int switchFromLocalPresentationToNormalMeeting() {
        if(!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return switchFromLocalPresentationToNormalMeetingNative(mNativePtr);
    }

    /**
     * instructionState is passed unchecked; the sink's onShowSharingInstructionResult takes the
     * same show and instructionState pair alongside a result.
     */
    public int showSharingInstruction(boolean show, int instructionState) {
        if(!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return showSharingInstructionNative(mNativePtr, show, instructionState);
    }

    public int shareBlackMagic(boolean isStart, boolean isViewLocally) {
        if(!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return shareBlackMagicNative(mNativePtr, isStart, isViewLocally);
    }

    /**
     * deviceId must be non-null but may be empty; an empty string is forwarded as is.
     */
    public int shareCamera(boolean isStart, String deviceId) {
        if(!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (null == deviceId) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return shareCameraNative(mNativePtr, isStart, deviceId);
    }

    public int shareToBreakoutRooms() {
        if(!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return shareToBreakoutRoomsNative(mNativePtr);
    }

    public int stopShareToBreakoutRooms() {
        if(!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return stopShareToBreakoutRoomsNative(mNativePtr);
    }

    public int stopSharing() {
        if(!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return stopSharingNative(mNativePtr);
    }

    public int stopZRWSharing() {
        if(!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return stopZRWSharingNative(mNativePtr);
    }

    public int enableMultiShare(boolean enabled) {
        if(!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return enableMultiShareNative(mNativePtr, enabled);
    }

    public int showPinShareInstruction(boolean show) {
        if(!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return showPinShareInstructionNative(mNativePtr, show);
    }

    /**
     * A null shareSource is rejected, but screenIndex is forwarded without a range check.
     */
    public int pinShareOnZRScreen(ShareSource shareSource, int screenIndex, boolean confirmed) {
        if(!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (null == shareSource) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return pinShareOnZRScreenNative(mNativePtr, shareSource, screenIndex, confirmed);
    }

    public int pinShareOnZRWScreen(ShareSource shareSource, int screenIndex) {
        if(!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (null == shareSource) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return pinShareOnZRWScreenNative(mNativePtr, shareSource, screenIndex);
    }

    /**
     * Only incomingShare is null-checked; currentShare is a plain int forwarded together with the
     * pin flag.
     */
    public int pinIncomingMeetingShare(ShareSource incomingShare, int currentShare, boolean pin) {
        if(!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (null == incomingShare) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return pinIncomingMeetingShareNative(mNativePtr, incomingShare, currentShare, pin);
    }

    /**
     * SlideControlInfo objects also arrive in the sink's onSlideControlNotification, so an
     * instance received there can be passed back here; type is forwarded unchecked.
     */
    public int controlSlide(SlideControlInfo slideInfo, int type) {
        if(!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (null == slideInfo) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return controlSlideNative(mNativePtr, slideInfo, type);
    }

    /**
     * Takes the same ShareSource type as the lists delivered by onSharingSourceNotification, from
     * which a caller can pick the source to mute.
     */
    public int muteShareAudio(ShareSource source, boolean mute) {
        if(!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (null == source) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return muteShareAudioNative(mNativePtr, source, mute);
    }

    /**
     * Marked deprecated; setHDMIShareResolutionAndFrameRate takes a combined resolution and
     * frame-rate type instead of an on/off flag.
     */
    @Deprecated
    public int enableHDMI60FPSShare(boolean enable) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return enableHDMI60FPSShareNative(mNativePtr, enable);
    }

    /**
     * The options reported by onHDMIShareResolutionAndFrameRateNotification come with a
     * selectedType int; type here is forwarded without a check.
     */
    public int setHDMIShareResolutionAndFrameRate(int type) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return setHDMIShareResolutionAndFrameRateNative(mNativePtr, type);
    }

    /**
     * Returns false both when the helper is invalid and when the native call throws, so false
     * cannot tell "disabled" apart from "failed". Both failure paths are logged.
     */
    public boolean getLocalHDMIShareAudioPlaybackStatus() {
        if (!isValid()) {
            SDKLog.e(TAG, "Helper is not valid");
            return false;
        }
        // Catches Exception from the native call so that it does not reach the caller; Errors are
        // not caught.
        try {
            return getLocalHDMIShareAudioPlaybackStatusNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in getLocalHDMIShareAudioPlaybackStatus", e);
        }
        return false;
    }

    public int enableLocalHDMIShareAudioPlayback(boolean enable) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return enableLocalHDMIShareAudioPlaybackNative(mNativePtr, enable);
    }

    public int enableAnnotationOverHDMI(boolean enable) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return enableAnnotationOverHDMINative(mNativePtr, enable);
    }

    /**
     * The setting and privilege calls below all forward a bare int type with no range check; the
     * valid codes are not defined in this class.
     */
    public int setMeetingShareSetting(int type) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return setMeetingShareSettingNative(mNativePtr, type);
    }

    public int setMeetingShareViewPrivilege(int type) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return setMeetingShareViewPrivilegeNative(mNativePtr, type);
    }

    public int optimizeVideoSharing(boolean optimize) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return optimizeVideoSharingNative(mNativePtr, optimize);
    }

    public int allowParticipantsShareDocs(boolean allow) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return allowParticipantsShareDocsNative(mNativePtr, allow);
    }

    public int changeDocsSharePrivilege(int type) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return changeDocsSharePrivilegeNative(mNativePtr, type);
    }

    public int changeDocsInitiatePrivilege(int type) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return changeDocsInitiatePrivilegeNative(mNativePtr, type);
    }

    /**
     * Returns null when the helper is invalid or the native call throws, so callers must
     * null-check the result; the same settings type also arrives through
     * onDocsShareSettingsNotification.
     */
    public DocsShareSettingsInfo getDocsShareSettingsInfo() {
        if (!isValid()) {
            SDKLog.e(TAG, "Helper is not valid");
            return null;
        }
        try {
            return getDocsShareSettingsInfoNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in getDocsShareSettingsInfo", e);
        }
        return null;
    }

    /**
     * Only zeroes the Java handle. Afterwards isValid returns false without calling native code,
     * so every method returns its failure default. Repeated calls do nothing.
     */
    public void cleanup() {
        if (mIsValid && mNativePtr != 0) {
            mNativePtr = 0;
            mIsValid = false;
        }
    }

    /**
     * Returns false on an invalid helper; otherwise it returns whatever the native call reports.
     */
    public boolean triggerTestCallbacks() {
        if (!isValid()) {
            return false;
        }

        return triggerTestCallbacksNative(mNativePtr);
    }

    /**
     * 校验handle是否有效
     * @return 有效/无效
     */
    private native boolean isValidNative(long nativeHandle);

    /**
     * Each native method below takes the handle first and is reached only through a wrapper that
     * has already passed isValid, apart from isValidNative itself.
     */
    private native int registerSinkNative(long nativePtr, MeetingShareHelperSink sink);

    private native int deregisterSinkNative(long nativePtr);

    private native int launchSharingMeetingNative(long nativePtr, boolean isInLocalShare, int displayState);

    private native int switchFromLocalPresentationToNormalMeetingNative(long nativePtr);

    private native int showSharingInstructionNative(long nativePtr, boolean show, int instructionState);

    private native int shareBlackMagicNative(long nativePtr, boolean isStart, boolean isViewLocally);

    private native int shareCameraNative(long nativePtr, boolean isStart, String deviceId);

    private native int shareToBreakoutRoomsNative(long nativePtr);

    private native int stopShareToBreakoutRoomsNative(long nativePtr);

    private native int stopSharingNative(long nativePtr);

    private native int stopZRWSharingNative(long nativePtr);

    private native int enableMultiShareNative(long nativePtr, boolean enable);

    private native int showPinShareInstructionNative(long nativePtr, boolean show);

    private native int pinShareOnZRScreenNative(long nativePtr, ShareSource shareSource, int screenIndex, boolean confirmed);

    private native int pinShareOnZRWScreenNative(long nativePtr, ShareSource shareSource, int screenIndex);

    private native int pinIncomingMeetingShareNative(long nativePtr, ShareSource incomingShare, int currentShare, boolean pin);

    private native int controlSlideNative(long nativePtr, SlideControlInfo slideInfo, int type);

    private native int muteShareAudioNative(long nativePtr, ShareSource shareSource, boolean mute);

    private native int enableHDMI60FPSShareNative(long nativePtr, boolean enable);

    private native int setHDMIShareResolutionAndFrameRateNative(long nativePtr, int type);

    private native boolean getLocalHDMIShareAudioPlaybackStatusNative(long nativePtr);

    private native int enableLocalHDMIShareAudioPlaybackNative(long nativePtr, boolean enabled);

    private native int enableAnnotationOverHDMINative(long nativePtr, boolean enabled);

    private native int setMeetingShareSettingNative(long nativePtr, int type);

    private native int setMeetingShareViewPrivilegeNative(long nativePtr, int type);

    private native int optimizeVideoSharingNative(long nativePtr, boolean optimize);

    private native int allowParticipantsShareDocsNative(long nativePtr, boolean allow);

    private native int changeDocsSharePrivilegeNative(long nativePtr, int type);

    private native int changeDocsInitiatePrivilegeNative(long nativePtr, int type);

    /**
     * May return null, and getDocsShareSettingsInfo passes that through unchanged.
     */
    private native DocsShareSettingsInfo getDocsShareSettingsInfoNative(long nativePtr);

    private native boolean triggerTestCallbacksNative(long nativeHandle);
}
