package us.zoom.zrcsdk.core.rooms.components.recording;

import java.util.List;

import us.zoom.zrcsdk.core.rooms.components.recording.model.MeetingRecordingInfo;
import us.zoom.zrcsdk.core.rooms.components.recording.model.RecordPermissionInfo;
import us.zoom.zrcsdk.core.rooms.components.recording.model.RecordingRequestInfo;

/**
 * All callbacks related to recording actions
 */
public abstract class RecordingHelperSink {

    /**
     * Called when the meeting recording status changes.
     *
     * @param recordingInfo current recording status.
     *                      {@link MeetingRecordingInfo}
     */
    public void onUpdateMeetingRecordingInfo(MeetingRecordingInfo recordingInfo) {
    }

    /**
     * Invoke this method to notify the received error code of meeting recording.
     *
     * @param isShow       true if need show this error code, otherwise false
     * @param errorCode    error code, see the definition in MeetingRecordingError
     * @param hasCMREdit   if cmr's edit is enable
     * @param purgeEndDate grace period date of the storage
     */
    public void onMeetingCloudRecordingErrorNotification(boolean isShow, int errorCode, boolean hasCMREdit, long purgeEndDate) {
    }

    /**
     * Invoke this method to notify the received operation result.
     *
     * @param isSuccess true if operation is success, otherwise false
     * @param errorMsg  error message if isSuccess is false
     */
    public void onMeetingCloudRecordingErrorNotification(boolean isSuccess, String errorMsg) {
    }

    /**
     * Invoke this method to notify the received need start-recording-disclaimer.
     *
     * @param isNeed true if need show start-recording-disclaimer，otherwise false.
     */
    public void onNeedPromptStartRecordingDisclaimerUpdate(boolean isNeed) {
    }

    /**
     * Result of querying the meeting recording storage.
     *
     * @param errorCode  error code, see the definition in MeetingRecordingError
     * @param hasCMREdit if cmr's edit is enable
     */
    public void onQueryMeetingCloudRecordingNotification(int errorCode, boolean hasCMREdit) {
    }

    /**
     * Whenever user is allowed or not allowed to record meeting, this callback will be triggered
     *
     * @param userId                    user Id to update its record state
     * @param canIRecord                true if user has the capability to record meeting, otherwise false
     * @param isLocalRecordingDisabled  true if local recording is disabled, otherwise false
     * @param isRecording               true if user is being recording, otherwise false
     */
    public void onUpdateMeetingUserRecordingStatus(int userId, boolean canIRecord, boolean isRecording, boolean isLocalRecordingDisabled) {
    }

    /**
     * Like every callback in this class, the default body is empty. A subclass overrides only the
     * events it handles, and the rest are ignored.
     */
    public void onSetRecordingNotificationEmailNotification(int result) {
    }

    /**
     * @param result                        operation result.
     * @param recordingNotificationEmail    recording notification email.
     * @param type                          recording type, see the definition in RecordingType
     */
    public void onSetMeetingRecordingResult(int result, String recordingNotificationEmail, int type) {
    }

    /**
     * If a user has the capability to change recording permission, then the callback is triggered
     *
     * @see RecordingHelper#changeRecordingPermission(int, boolean)
     *
     * @param list changed recording permission details.
     */
    public void onUpdateRecordingPermission(List<RecordPermissionInfo> list) {
    }

    /**
     * When someone wants to record meeting, you will receive this callback
     *
     * @see RecordingHelper#responseToRecordingRequest(boolean, boolean)
     *
     * @param recordingRequestInfo recording request info, see the definition in RecordingRequestInfo
     */
    public void onReceiveRecordingRequest(RecordingRequestInfo recordingRequestInfo) {
    }
}
