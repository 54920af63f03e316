package us.zoom.zrcsdk.core.rooms.components.audio;

import java.util.List;

import us.zoom.zrcsdk.core.rooms.components.audio.model.AskUnmuteAudioByHostType;
import us.zoom.zrcsdk.core.rooms.components.audio.model.AudioStatus;
import us.zoom.zrcsdk.core.rooms.components.audio.model.AudioTroubleShootingStatus;
import us.zoom.zrcsdk.core.rooms.components.audio.model.FarEndAudioDeviceInfo;

/**
 * Callbacks for the audio helper. Each defaults to an empty body, so a subclass overrides only
 * what it needs. An instance is attached through MeetingAudioHelper.registerSink, which keeps a
 * single sink reference.
 */
public abstract class MeetingAudioHelperSink {
    /**
     * Get update of self audio status (mute/unmute)
     * @param audioStatus Current audio status
     */
    public void onUpdateMyAudioStatus(AudioStatus audioStatus) {}

    /**
     * Audio status notification for a specific user
     * @param userId The user ID whose audio status changed
     * @param audioStatus The audio status of the user
     */
    public void onMuteUserAudioNotification(int userId, AudioStatus audioStatus) {}

    /**
     * Mute-on-entry notification
     * @param bMuteOnEntry Whether mute on entry is enabled
     */
    public void onMuteOnEntryNotification(boolean bMuteOnEntry) {}

    /**
     * The host has requested that the user unmutes his/her audio
     * @param bShow Whether to show the unmute request dialog
     * @param unmuteAudioByHostType The type of unmute request
     */
    public void onAskUnmuteAudioByHostNotification(boolean bShow, AskUnmuteAudioByHostType unmuteAudioByHostType) {}

    /**
     * Notification of allowing attendees to unmute themselves
     * @param bAllowAttendeesUnmuteThemselves Whether allowing attendees to unmute themselves
     */
    public void onAllowAttendeesUnmuteThemselvesNotification(boolean bAllowAttendeesUnmuteThemselves) {}

    /**
     * Notification of enabling join/leave chime
     * @param enabled Whether join/leave chime is enabled
     */
    public void onEnablePlayJoinOrLeaveChimeNotification(boolean enabled) {}

    /**
     * Audio troubleshooting notification
     * @param status The troubleshooting status
     */
    public void onUpdateAudioTroubleShootingStatus(AudioTroubleShootingStatus status) {}

    /**
     * Control request approve notification (remote audio control)
     * @param remoteUserId Remote user ID
     * @param userName User name
     */
    public void onFEACApproveNotification(int remoteUserId, String userName) {}

    /**
     * Control request decline notification (remote audio control)
     * @param remoteUserId Remote user ID
     * @param userName User name
     */
    public void onFEACDeclineNotification(int remoteUserId, String userName) {}

    /**
     * Control taken over notification (remote audio control)
     * @param farEndUserId Remote user ID
     * @param farEndUserName Remote user name
     * @param controllingUserId ID of the user now controlling
     * @param controllingUserName Name of the user now controlling
     */
    public void onFEACTakeOverNotification(int farEndUserId, String farEndUserName, int controllingUserId, String controllingUserName) {}

    /**
     * Microphone list notification (remote audio control)
     * @param remoteUserId Remote user ID
     * @param deviceInfos List of microphone devices
     */
    public void onFEACMicListChangedNotification(int remoteUserId, List<FarEndAudioDeviceInfo> deviceInfos) {}

    /**
     * Speaker list change notification (remote audio control)
     * @param remoteUserId Remote user ID
     * @param deviceInfos List of speaker devices
     */
    public void onFEACSpeakerListChangedNotification(int remoteUserId, List<FarEndAudioDeviceInfo> deviceInfos) {}

    /**
     * Mute status notification (remote audio control)
     * @param remoteUserId Remote user ID
     * @param muted Whether microphone is muted
     */
    public void onFEACMuteStateChangedNotification(int remoteUserId, boolean muted) {}

    /**
     * Unmute disabled by host notification (remote audio control)
     * @param remoteUserId Remote user ID
     */
    public void onFEACUnmuteDisabledByHostNotification(int remoteUserId) {}

    /**
     * Far end audio control request notification
     * @param remoteUserId Requester user ID
     * @param userName Requester user name
     */
    public void onFEACRequestNotification(int remoteUserId, String userName) {}

    /**
     * Give up control notification (remote audio control)
     * @param remoteUserId Requester user ID
     * @param userName Requester user name
     */
    public void onFEACGiveUpNotification(int remoteUserId, String userName) {}

    /**
     * Unlike onFEACApproveNotification and onFEACDeclineNotification, these two carry only the
     * requester ID and no user name.
     */
    public void onFEACApproveControlRequestNotification(int requesterUserId) {}

    public void onFEACDeclineControlRequestNotification(int requesterUserId) {}
}
