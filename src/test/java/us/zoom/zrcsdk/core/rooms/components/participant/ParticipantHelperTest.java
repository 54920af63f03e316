/*
 * Covers the participant helper from the meeting service. While the service is open, the list
 * queries return empty lists, the boolean queries return false and each host, hand, rename,
 * privilege and speaker command returns 0. The second test shows 6 for each null string or list
 * argument. It then closes the room service partway, so the same helper object, valid until then,
 * is seen returning 2 for commands, false for the boolean query and still-empty lists. Each test
 * fetches the helper anew through participants().
 */
package us.zoom.zrcsdk.core.rooms.components.participant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

import us.zoom.zrcsdk.core.rooms.RoomServiceTestBase;
import us.zoom.zrcsdk.core.rooms.components.participant.model.ConfSessionType;

public class ParticipantHelperTest extends RoomServiceTestBase {

    /**
     * One participant ID is shared by every per-user call. USERS wraps it in a one-element
     * immutable list for the batch calls expelUsers and reportIssue.
     */
    private static final int USER = 16778240;
    private static final List<Integer> USERS = Collections.singletonList(USER);

    /**
     * Reads the helper from the shared service each time, so each test gets the helper of the
     * service its base class set up.
     */
    private ParticipantHelper participants() {
        return service.getMeetingService().getParticipantHelper();
    }

    @Test
    public void participantsInMeeting() {
        ParticipantHelper participants = participants();
        // The session number comes from the CURRENT_SESSION constant's integer value, so the list
        // queries receive whatever number that constant maps to.
        int session = ConfSessionType.CURRENT_SESSION.getValue();
        assertEquals(0, participants.registerSink(new ParticipantHelperSink() { }));
        // Here every list query answers an empty list and the three rename flags below read false,
        // which is the baseline the closed-service checks compare against.
        assertTrue(participants.getParticipantsInMeeting(session).isEmpty());
        assertTrue(participants.getVirtualParticipantsInMeeting(session).isEmpty());
        assertTrue(participants.getParticipantsInSilentMode().isEmpty());
        assertTrue(participants.getParticipantsLeftMeeting().isEmpty());
        assertEquals(0, participants.assignHost(USER));
        assertEquals(0, participants.assignCohost(USER, true));
        assertEquals(0, participants.claimHost("123456"));
        assertEquals(0, participants.renameUser(USER, "Ann"));
        assertEquals(0, participants.expelUser(USER));
        assertEquals(0, participants.expelUsers(USERS));
        assertEquals(0, participants.suspendParticipantsActivities());
        assertEquals(0, participants.raiseHand(true));
        assertEquals(0, participants.lowerUserHand(USER));
        assertEquals(0, participants.lowerAllHands());
        assertEquals(0, participants.lowerAllAttendeesHands());
        assertEquals(0, participants.enableAttendeesAnnotateOnShare(true));
        assertEquals(0, participants.allowAttendeesRenameThemselves(true));
        assertFalse(participants.isAttendeesRenameThemselvesEnabled());
        assertFalse(participants.isAttendeesRenameThemselvesLocked());
        assertFalse(participants.isAttendeesRenameThemselvesAllowed());
        assertEquals(0, participants.allowWebinarAttendeeRaiseHand(true));
        assertEquals(0, participants.allowAttendeesShareWhiteboards(true));
        assertEquals(0, participants.hideProfilePictures(true));
        assertFalse(participants.isFullRoomViewAvailableForUser(USER));
        assertEquals(0, participants.hideFullRoomView(true, USER));
        assertEquals(0, participants.downloadUserAvatar("https://example.com/a.png", "/tmp/a.png"));
        assertEquals(0, participants.reportIssue(USERS, 1, "someone@example.com"));
        assertEquals(0, participants.setMySelfAsActiveSpeaker());
        assertEquals(0, participants.setMyChildAsActiveSpeaker(USER));
        assertEquals(0, participants.showParticipantLocalTime(true));
        assertEquals(0, participants.deregisterSink());
    }

    @Test
    public void refusesNullArgumentsAndAnswersEmptyListsOnceClosed() {
        ParticipantHelper participants = participants();
        assertEquals(6, participants.registerSink(null));
        assertEquals(6, participants.claimHost(null));
        // The user ID is valid and only the name is null, so the 6 comes from the string alone.
        assertEquals(6, participants.renameUser(USER, null));
        assertEquals(6, participants.expelUsers(null));
        // The avatar and report calls are each tried with one argument null at a time, which shows
        // that either position alone triggers 6.
        assertEquals(6, participants.downloadUserAvatar(null, "/tmp/a.png"));
        assertEquals(6, participants.downloadUserAvatar("https://example.com/a.png", null));
        assertEquals(6, participants.reportIssue(null, 1, "someone@example.com"));
        assertEquals(6, participants.reportIssue(USERS, 1, null));

        // Closing the room service invalidates this helper, which was obtained before the close.
        // From here on it returns 2, even for null arguments that returned 6 above.
        closeRoomService();
        assertEquals(2, participants.registerSink(null));
        assertEquals(2, participants.claimHost(null));
        assertEquals(2, participants.assignHost(USER));
        // The boolean query answers false both open and closed, so false alone does not show
        // whether the service is still valid.
        assertFalse(participants.isFullRoomViewAvailableForUser(USER));
        // Lists come back empty, never null.
        assertTrue(participants.getParticipantsInMeeting(0).isEmpty());
        assertTrue(participants.getVirtualParticipantsInMeeting(0).isEmpty());
        assertTrue(participants.getParticipantsInSilentMode().isEmpty());
        assertTrue(participants.getParticipantsLeftMeeting().isEmpty());
    }
}
