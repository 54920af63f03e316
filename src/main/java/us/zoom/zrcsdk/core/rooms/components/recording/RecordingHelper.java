package us.zoom.zrcsdk.core.rooms.components.recording;

import java.util.List;

import us.zoom.zrcsdk.core.ZRCSDKError;
import us.zoom.zrcsdk.core.rooms.components.recording.model.RecordPermissionInfo;

/**
 * This Helper provides recording related APIs and functions.
 * Used to do recording related actions, such as recording meeting locally/on cloud.
 */
public class RecordingHelper {
    private static final String TAG = "RecordingHelper";

    /**
     * Native handle given to the constructor. Zero means there is no native object. No shown code
     * reassigns it.
     */
    private long mNativePtr = 0;
    private boolean mIsValid = false;

    /**
     * Validity is fixed here. A zero pointer makes every wrapper below return its failure value
     * without calling native code.
     */
    public RecordingHelper(long ptr) {
        mNativePtr = ptr;
        mIsValid = !(0 == mNativePtr);
    }

    /**
     * Invoke this method to check if recording helper instance is valid or not
     *
     * @return false if RecordingHelper object is created with nullptr or the native side
     * reports it invalid, otherwise return true
     */
    public boolean isValid() {
        // Both fields are checked before any native call, so native code never receives a zero
        // handle. A nonzero handle can still be reported invalid by isValidNative.
        if (!mIsValid || 0 == mNativePtr) {
            return false;
        }

        return isValidNative(mNativePtr);
    }

    /**
     * Invoke this method to register RecordingHelper observer
     *
     * @return 2 if the helper is not valid, 6 if sinkHelper is null,
     * 0 (SUCCESS) if the request is processed immediately
     */
    public int registerSink(RecordingHelperSink sinkHelper) {
        // Validity is checked before the null check, so an invalid helper returns 2 even when
        // sinkHelper is null.
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        if (null == sinkHelper) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }

        // The sink object itself is handed to native code. Callbacks arrive on it until
        // deregisterSink is called.
        return registerSinkNative(mNativePtr, sinkHelper);
    }

    /**
     * Invoke this method to deregister RecordingHelper observer
     *
     * @return 2 if the helper is not valid
     * 0 (SUCCESS) if the request is processed immediately
     */
    public int deregisterSink() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return deregisterSinkNative(mNativePtr);
    }

    /**
     * Invoke this method to reset the status of meeting recording.
     *
     * @return 2 if the helper is not valid
     * 0 (SUCCESS) if the request is processed immediately
     */
    public int confirmRecordingError() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return confirmRecordingErrorNative(mNativePtr);
    }

    /**
     * Invoke this method to check if need show the start recording disclaimer.
     *
     * @return true if the disclaimer needs to be shown, false if not or if the helper is not valid
     */
    public boolean isNeedPromptStartRecordingDisclaimer() {
        // An invalid helper returns false here, which looks the same as "no disclaimer needed".
        if (!isValid()) {
            return false;
        }

        return isNeedPromptStartRecordingDisclaimerNative(mNativePtr);
    }

    /**
     * Invoke this method to show start recording disclaimer.
     *
     * @return 2 if the helper is not valid
     * 0 (SUCCESS) if the request is processed immediately
     */
    public int promptStartRecordingDisclaimer() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return promptStartRecordingDisclaimerNative(mNativePtr);
    }

    /**
     * Invoke this method to check if a meeting has CMR storage.
     *
     * @return true if this meeting has no CMR storage, otherwise return false
     */
    public boolean isMeetingCMRNoStorage() {
        // An invalid helper returns false, which looks the same as "storage available".
        if (!isValid()) {
            return false;
        }

        return isMeetingCMRNoStorageNative(mNativePtr);
    }

    /**
     * Invoke this method to query a meeting has various storage.
     *
     * @return 2 if the helper is not valid
     * 0 (SUCCESS) if the request is processed immediately
     */
    public int queryMeetingRecordingStorage() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return queryMeetingRecordingStorageNative(mNativePtr);
    }

    /**
     * Invoke this method to set the meeting recording notification email.
     *
     * @param email email address
     * @return 2 if the helper is not valid, 6 if email is null,
     * 0 (SUCCESS) if the request is processed immediately
     */
    public int setMeetingRecordingNotificationEmail(String email) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        // Only null is rejected, with 6. An empty string passes through to native code unchanged.
        if (null == email) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }

        return setMeetingRecordingNotificationEmailNative(mNativePtr, email);
    }

    /**
     * Invoke this method to start cloud recording.
     *
     * @return 2 if the helper is not valid
     * 0 (SUCCESS) if the request is processed immediately
     */
    public int startMeetingCloudRecording() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return startMeetingCloudRecordingNative(mNativePtr);
    }

    /**
     * Invoke this method to stop cloud recording.
     *
     * @return 2 if the helper is not valid
     * 0 (SUCCESS) if the request is processed immediately
     */
    public int stopMeetingCloudRecording() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return stopMeetingCloudRecordingNative(mNativePtr);
    }

    /**
     * Invoke this method to pause cloud recording.
     *
     * @return 2 if the helper is not valid
     * 0 (SUCCESS) if the request is processed immediately
     */
    public int pauseMeetingCloudRecording() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return pauseMeetingCloudRecordingNative(mNativePtr);
    }

    /**
     * Invoke this method to resume cloud recording.
     *
     * @return 2 if the helper is not valid
     * 0 (SUCCESS) if the request is processed immediately
     */
    public int resumeMeetingCloudRecording() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return resumeMeetingCloudRecordingNative(mNativePtr);
    }

    /**
     * Invoke this method to allow a user to record meeting locally or on cloud
     *
     * @param userID  user id
     * @param isAllow true if allow user to record the meeting, otherwise false
     * @return 2 if the helper is not valid
     * 0 (SUCCESS) if the request is processed immediately
     */
    public int allowUserRecording(int userID, boolean isAllow) {
        // userID is not checked. Any int reaches native code.
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return allowUserRecordingNative(mNativePtr, userID, isAllow);
    }

    /**
     * Invoke this method to response a recording request user wants to record meeting locally or on cloud.
     *
     * @param isAgree   true if agree the user to record the meeting, otherwise false
     * @param isPersist should this setting always be persist to current conference
     * @return 2 if the helper is not valid
     * 0 (SUCCESS) if the request is processed immediately
     */
    public int responseToRecordingRequest(boolean isAgree, boolean isPersist) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return responseToRecordingRequestNative(mNativePtr, isAgree, isPersist);
    }

    /**
     * Invoke this method to change recording permission.
     *
     * @param recordingType recording permission type, see the definition in RecordingPermissionType
     * @param isEnable      true if enable the recording type, otherwise false
     * @return 2 if the helper is not valid
     * 0 (SUCCESS) if the request is processed immediately
     */
    public int changeRecordingPermission(int recordingType, boolean isEnable) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        // recordingType is not range-checked against RecordingPermissionType. Out-of-range values
        // reach native code as they are.
        return changeRecordingPermissionNative(mNativePtr, recordingType, isEnable);
    }

    /**
     * Invoke this method to get recording permission details.
     *
     * @return a list of record permissions info, see the definition in RecordPermissionInfo;
     * null if the helper is not valid
     */
    public List<RecordPermissionInfo> getRecordingPermissionInfo() {
        // Null here means only "helper invalid". Callers must null-check before iterating.
        if (!isValid()) {
            return null;
        }

        return getRecordingPermissionInfoNative(mNativePtr);
    }

    /**
     * False covers both an invalid helper and a native false result. Callers cannot tell the two
     * apart.
     */
    public boolean triggerTestCallbacks() {
        if (!isValid()) {
            return false;
        }

        return triggerTestCallbacksNative(mNativePtr);
    }

    /**
     * Every native method takes the handle as an argument. The wrappers above guarantee it is
     * nonzero before any call.
     */
    private native boolean isValidNative(long nativePtr);

    private native int registerSinkNative(long nativePtr, RecordingHelperSink recordingHelperSink);

    private native int deregisterSinkNative(long nativePtr);

    private native int confirmRecordingErrorNative(long nativePtr);

    private native boolean isNeedPromptStartRecordingDisclaimerNative(long nativePtr);

    private native int promptStartRecordingDisclaimerNative(long nativePtr);

    private native boolean isMeetingCMRNoStorageNative(long nativePtr);

    private native int queryMeetingRecordingStorageNative(long nativePtr);

    private native int setMeetingRecordingNotificationEmailNative(long nativePtr, String email);

    private native int startMeetingCloudRecordingNative(long nativePtr);

    private native int stopMeetingCloudRecordingNative(long nativePtr);

    private native int pauseMeetingCloudRecordingNative(long nativePtr);

    private native int resumeMeetingCloudRecordingNative(long nativePtr);

    private native int allowUserRecordingNative(long nativePtr, int userID, boolean isAllow);

    private native int responseToRecordingRequestNative(long nativePtr, boolean isAgree, boolean isPersist);

    private native int changeRecordingPermissionNative(long nativePtr, int recordingType, boolean isEnable);

    private native List<RecordPermissionInfo> getRecordingPermissionInfoNative(long nativePtr);

    private native boolean triggerTestCallbacksNative(long nativePtr);
}
