/*
 * Wraps a native participant object, addressed by a raw pointer, and forwards host, hand-raising,
 * rename, expel, view and reporting requests to it through JNI. Each public method first calls
 * isValid. Commands return ZRCSDKERR_SERVICE_UNINITIALIZE when the helper is invalid,
 * ZRCSDKERR_INVALID_PARAMETER for a null object argument, and otherwise the native int code.
 * Queries fall back to a new empty ArrayList or false when the helper is invalid or the native
 * call throws. cleanup zeroes the pointer, after which every method takes the invalid path.
 */
package us.zoom.zrcsdk.core.rooms.components.participant;

import java.util.ArrayList;
import java.util.List;

import us.zoom.zrcsdk.core.ZRCSDKError;
import us.zoom.zrcsdk.core.rooms.components.participant.model.MeetingParticipant;
import us.zoom.zrcsdk.core.util.SDKLog;

/**
 * Helper class for participant management operations
 */
public class ParticipantHelper {
    private static final String TAG = "ParticipantHelper";

    /**
     * Address of the native object, passed first to every native method. cleanup resets it to 0,
     * and that reset is what makes the helper invalid.
     */
    private long mNativePtr = 0;
    /**
     * Set from the pointer in the constructor and read only by cleanup; isValid does not consult
     * it.
     */
    private boolean mIsValid;
    /**
     * Holds the sink only while a registration has succeeded. It is set before the native call,
     * cleared if that call fails, and cleared again on a successful deregisterSink.
     */
    private ParticipantHelperSink mSink;

    /**
     * No native call is made here. A zero pointer leaves the helper invalid for good, since after
     * construction only cleanup writes mNativePtr, and only to 0.
     */
    public ParticipantHelper(long nativePtr) {
        mNativePtr = nativePtr;
        mIsValid = (nativePtr != 0);
    }

    public boolean isValid() {
        // Beyond the zero-pointer check, the native side is asked on every call, so a helper with
        // a nonzero pointer can still become invalid without any change to this object.
        if (mNativePtr == 0) {
            return false;
        }
        return isValidNative(mNativePtr);
    }

    public int registerSink(ParticipantHelperSink sink) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (sink == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        // mSink is assigned before registerSinkNative, so it already refers to the sink while the
        // native call runs. Any status other than ZRCSDKERR_SUCCESS rolls it back to null, leaving
        // no stale reference.
        mSink = sink;
        int result = registerSinkNative(mNativePtr, sink);
        if (result != ZRCSDKError.ZRCSDKERR_SUCCESS) {
            mSink = null;
        }
        return result;
    }

    public int deregisterSink() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // mSink is cleared only on success, so after a failed deregistration the Java reference
        // stays set as if the sink were still registered.
        int result = deregisterSinkNative(mNativePtr);
        if (result == ZRCSDKError.ZRCSDKERR_SUCCESS) {
            mSink = null;
        }
        return result;
    }

    public List<MeetingParticipant> getParticipantsInMeeting(int session) {
        if (!isValid()) {
            SDKLog.e(TAG, "Helper is not valid");
            return new ArrayList<>();
        }
        // Exceptions thrown through JNI are logged and turned into a new empty list, so a caller
        // cannot tell a failed query from a meeting with no participants.
        try {
            return getParticipantsInMeetingNative(mNativePtr, session);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in getParticipantsInMeeting", e);
            return new ArrayList<>();
        }
    }

    public List<MeetingParticipant> getVirtualParticipantsInMeeting(int session) {
        if (!isValid()) {
            SDKLog.e(TAG, "Helper is not valid");
            return new ArrayList<>();
        }
        // Follows the same fallback as getParticipantsInMeeting: an invalid helper and a thrown
        // exception both yield a new empty ArrayList.
        try {
            return getVirtualParticipantsInMeetingNative(mNativePtr, session);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in getVirtualParticipantsInMeeting", e);
            return new ArrayList<>();
        }
    }

    public List<MeetingParticipant> getParticipantsInSilentMode() {
        if (!isValid()) {
            SDKLog.e(TAG, "Helper is not valid");
            return new ArrayList<>();
        }
        // Unlike the two queries above, this one takes no session argument; a failure again gives
        // an empty list.
        try {
            return getParticipantsInSilentModeNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in getParticipantsInSilentMode", e);
            return new ArrayList<>();
        }
    }

    public List<MeetingParticipant> getParticipantsLeftMeeting() {
        if (!isValid()) {
            SDKLog.e(TAG, "Helper is not valid");
            return new ArrayList<>();
        }
        try {
            return getParticipantsLeftMeetingNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in getParticipantsLeftMeeting", e);
            return new ArrayList<>();
        }
    }

    /**
     * userID is passed unchecked; only the helper's validity is tested before the native call.
     */
    public int assignHost(int userID) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return assignHostNative(mNativePtr, userID);
    }

    public int assignCohost(int userID, boolean assign) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return assignCohostNative(mNativePtr, userID, assign);
    }

    public int claimHost(String key) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // Only null is rejected; any non-null key, including an empty one, passes through to the
        // native side.
        if (key == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return claimHostNative(mNativePtr, key);
    }

    public int renameUser(int userID, String name) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (name == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return renameUserNative(mNativePtr, userID, name);
    }

    public int expelUser(int userID) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return expelUserNative(mNativePtr, userID);
    }

    public int expelUsers(List<Integer> userIDs) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // A null list is rejected, but an empty list or one holding null entries is passed to
        // native code unchanged.
        if (userIDs == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return expelUsersNative(mNativePtr, userIDs);
    }

    public int suspendParticipantsActivities() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return suspendParticipantsActivitiesNative(mNativePtr);
    }

    public int raiseHand(boolean raise) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return raiseHandNative(mNativePtr, raise);
    }

    public int lowerUserHand(int userID) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return lowerUserHandNative(mNativePtr, userID);
    }

    public int lowerAllHands() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return lowerAllHandsNative(mNativePtr);
    }

    public int lowerAllAttendeesHands() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return lowerAllAttendeesHandsNative(mNativePtr);
    }

    public int enableAttendeesAnnotateOnShare(boolean enable) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return enableAttendeesAnnotateOnShareNative(mNativePtr, enable);
    }

    public int allowAttendeesRenameThemselves(boolean allow) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return allowAttendeesRenameThemselvesNative(mNativePtr, allow);
    }

    public boolean isAttendeesRenameThemselvesEnabled() {
        if (!isValid()) {
            return false;
        }
        // An invalid helper and an exception from the native call both return false, so false
        // alone does not show that the setting is off.
        try {
            return isAttendeesRenameThemselvesEnabledNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in isAttendeesRenameThemselvesEnabled", e);
            return false;
        }
    }

    public boolean isAttendeesRenameThemselvesLocked() {
        if (!isValid()) {
            return false;
        }
        try {
            return isAttendeesRenameThemselvesLockedNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in isAttendeesRenameThemselvesLocked", e);
            return false;
        }
    }

    public boolean isAttendeesRenameThemselvesAllowed() {
        if (!isValid()) {
            return false;
        }
        try {
            return isAttendeesRenameThemselvesAllowedNative(mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in isAttendeesRenameThemselvesAllowed", e);
            return false;
        }
    }

    public int allowWebinarAttendeeRaiseHand(boolean allow) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return allowWebinarAttendeeRaiseHandNative(mNativePtr, allow);
    }

    public int allowAttendeesShareWhiteboards(boolean allow) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return allowAttendeesShareWhiteboardsNative(mNativePtr, allow);
    }

    public int hideProfilePictures(boolean hidden) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return hideProfilePicturesNative(mNativePtr, hidden);
    }

    public boolean isFullRoomViewAvailableForUser(int userID) {
        if (!isValid()) {
            return false;
        }
        // Uses the same false fallback, so a failed query reads as the full room view being
        // unavailable for that user.
        try {
            return isFullRoomViewAvailableForUserNative(mNativePtr, userID);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in isFullRoomViewAvailableForUser", e);
            return false;
        }
    }

    /**
     * Here the flag comes before userID, the reverse of the argument order in assignCohost.
     */
    public int hideFullRoomView(boolean isHide, int userID) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return hideFullRoomViewNative(mNativePtr, isHide, userID);
    }

    public int downloadUserAvatar(String avatarUrl, String localFilePath) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // Both strings must be non-null; either null yields ZRCSDKERR_INVALID_PARAMETER before any
        // native call. The URL and path contents are not checked.
        if (avatarUrl == null || localFilePath == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return downloadUserAvatarNative(mNativePtr, avatarUrl, localFilePath);
    }

    public int reportIssue(List<Integer> userIDs, int type, String email) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // userIDs and email are null-checked, but type is forwarded as any int and an empty list
        // passes.
        if (userIDs == null || email == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return reportIssueNative(mNativePtr, userIDs, type, email);
    }

    public int setMySelfAsActiveSpeaker() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return setMySelfAsActiveSpeakerNative(mNativePtr);
    }

    public int setMyChildAsActiveSpeaker(int userID) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return setMyChildAsActiveSpeakerNative(mNativePtr, userID);
    }

    public int showParticipantLocalTime(boolean show) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return showParticipantLocalTimeNative(mNativePtr, show);
    }

    public void cleanup() {
        // Clears only the Java-side fields and calls no native method. The guard makes a second
        // call a no-op, and afterwards isValid returns false at the zero-pointer check without
        // reaching native code.
        if (mIsValid && mNativePtr != 0) {
            mNativePtr = 0;
            mIsValid = false;
        }
    }

    public boolean triggerTestCallbacks() {
        if (!isValid()) {
            return false;
        }
        // The native boolean is returned directly. Unlike the query methods, this call has no try
        // block, so anything the native call throws reaches the caller.
        return triggerTestCallbacksNative(mNativePtr);
    }

    /**
     * Every native method takes the stored pointer as its first argument, and all are private, so
     * only the wrappers above call them.
     */
    private native boolean isValidNative(long nativePtr);

    private native int registerSinkNative(long nativePtr, ParticipantHelperSink sink);

    private native int deregisterSinkNative(long nativePtr);

    private native List<MeetingParticipant> getParticipantsInMeetingNative(long nativePtr, int session);

    private native List<MeetingParticipant> getVirtualParticipantsInMeetingNative(long nativePtr, int session);

    private native List<MeetingParticipant> getParticipantsInSilentModeNative(long nativePtr);

    private native List<MeetingParticipant> getParticipantsLeftMeetingNative(long nativePtr);

    private native int assignHostNative(long nativePtr, int userID);

    private native int assignCohostNative(long nativePtr, int userID, boolean assign);

    private native int claimHostNative(long nativePtr, String key);

    private native int renameUserNative(long nativePtr, int userID, String name);

    private native int expelUserNative(long nativePtr, int userID);

    private native int expelUsersNative(long nativePtr, List<Integer> userIDs);

    private native int suspendParticipantsActivitiesNative(long nativePtr);

    private native int raiseHandNative(long nativePtr, boolean raise);

    private native int lowerUserHandNative(long nativePtr, int userID);

    private native int lowerAllHandsNative(long nativePtr);

    private native int lowerAllAttendeesHandsNative(long nativePtr);

    private native int enableAttendeesAnnotateOnShareNative(long nativePtr, boolean enable);

    private native int allowAttendeesRenameThemselvesNative(long nativePtr, boolean allow);

    private native boolean isAttendeesRenameThemselvesEnabledNative(long nativePtr);

    private native boolean isAttendeesRenameThemselvesLockedNative(long nativePtr);

    private native boolean isAttendeesRenameThemselvesAllowedNative(long nativePtr);

    private native int allowWebinarAttendeeRaiseHandNative(long nativePtr, boolean allow);

    private native int allowAttendeesShareWhiteboardsNative(long nativePtr, boolean allow);

    private native int hideProfilePicturesNative(long nativePtr, boolean hidden);

    private native boolean isFullRoomViewAvailableForUserNative(long nativePtr, int userID);

    private native int hideFullRoomViewNative(long nativePtr, boolean isHide, int userID);

    private native int downloadUserAvatarNative(long nativePtr, String avatarUrl, String localFilePath);

    private native int reportIssueNative(long nativePtr, List<Integer> userIDs, int type, String email);

    private native int setMySelfAsActiveSpeakerNative(long nativePtr);

    private native int setMyChildAsActiveSpeakerNative(long nativePtr, int userID);

    private native int showParticipantLocalTimeNative(long nativePtr, boolean show);

    private native boolean triggerTestCallbacksNative(long nativePtr);
}
