/*
 * Defines the receiving side for participant events: every callback has an empty body, so a
 * subclass overrides only the events it needs and the rest do nothing. Roster callbacks deliver a
 * full list on init and lists of changed users on join, leave and update, each tagged with a
 * ConfSessionType. The remaining callbacks carry single flags, ids or results for host changes and
 * meeting-wide settings.
 */
package us.zoom.zrcsdk.core.rooms.components.participant;

import java.util.List;

import us.zoom.zrcsdk.core.rooms.components.participant.model.ClaimHostResult;
import us.zoom.zrcsdk.core.rooms.components.participant.model.ConfSessionType;
import us.zoom.zrcsdk.core.rooms.components.participant.model.MeetingParticipant;
import us.zoom.zrcsdk.core.rooms.components.participant.model.ZRWUserChangeType;

/**
 * Abstract with no abstract methods, so it cannot be created with new directly, yet a subclass,
 * including an anonymous one, compiles without overriding anything.
 */
public abstract class ParticipantHelperSink { 
    public void onInitMeetingParticipants(List<MeetingParticipant> participants, int totalParticipantsCount, boolean needCleanUpUserList, ConfSessionType sessionType) {}

    public void onUserJoin(List<MeetingParticipant> users, ConfSessionType sessionType) {}

    public void onUserLeave(List<MeetingParticipant> users, ConfSessionType sessionType) {}

    public void onUserUpdate(List<MeetingParticipant> users, ConfSessionType sessionType) {}

    /**
     * Host identity arrives both as a user id and as a ready-made amIHost flag, so a receiver need
     * not compare ids itself.
     */
    public void onHostChangedNotification(int hostUserId, boolean amIHost, ConfSessionType sessionType) {}

    public void onMeetingParticipantsChanged(ConfSessionType sessionType) {}

    public void onUpdateHideProfilePictures(boolean hideProfilePictures) {}

    public void onHideFullRoomViewNotification(List<Integer> hideFullRoomViewUserIds) {}

    public void onClaimHostNotification(ClaimHostResult result) {}

    public void onUpdateSharingAnnotationInfo(boolean support, boolean enable) {}

    public void onAllowAttendeesRenameThemselvesNotification(boolean isAllow) {}

    public void onAllowAttendeesShareWhiteboardsNotification(boolean isSupport, boolean isAllow){}

    public void onAllowRaiseHandForAttendeeNotification(boolean isAllow){}

    public void onUpdateOnZRWUserChangeNotification(ZRWUserChangeType type, int userId) {}

    public void onUpdateHasRemoteControlAdmin(boolean hasRemoteControlAdmin) {}

    public void onUpdateHasRemoteControlAssistant(boolean hasRemoteControlAssistant) {}

    //callback when finished downloading
    public void onDownloadingFinished(String localFilePath, int result) {}

    public void onShowParticipantLocalTimeNotification(boolean isOn){}
}
