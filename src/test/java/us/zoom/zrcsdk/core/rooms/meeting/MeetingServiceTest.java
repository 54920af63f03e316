/*
 * Checks the meeting service and how its failure values differ from the component helpers. Sink
 * registration answers a boolean instead of a code, and a closed service returns 6 rather than 2.
 * Status reads -1 and the meeting info null once closed. A call that throws inside returns 1. The
 * tests cover starting, joining and leaving a meeting, then invitations, then null refusals with
 * 6, and finally the closed-service values.
 */
package us.zoom.zrcsdk.core.rooms.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

import us.zoom.zrcsdk.core.model.MeetingItem;
import us.zoom.zrcsdk.core.rooms.RoomServiceTestBase;
import us.zoom.zrcsdk.core.rooms.meeting.model.ExitMeetingCmd;
import us.zoom.zrcsdk.core.rooms.meeting.model.MeetingInvitationInfo;
import us.zoom.zrcsdk.core.rooms.premeeting.model.LegacyRoomSystem;

public class MeetingServiceTest extends RoomServiceTestBase {

    @Test
    public void startJoinAndLeaveMeeting() {
        MeetingService meeting = service.getMeetingService();
        // registerSink answers true here and false once the service is closed, and unregisterSink
        // at the end answers the same way.
        assertTrue(meeting.registerSink(new MeetingServiceSink() { }));
        assertEquals(0, meeting.startInstantMeeting());
        assertEquals(0, meeting.startMeeting(new MeetingItem(), true));
        assertEquals(0, meeting.startMeetingWithHostKey("123456"));
        assertEquals(0, meeting.meetWithIMUsers(Collections.singletonList("contact-1")));
        assertEquals(0, meeting.joinMeetingWithMeetingNumber("123456789", false));
        assertEquals(0, meeting.joinMeetingWithURL("https://example.com/j/123456789"));
        assertEquals(0, meeting.joinMeetingWithContactID("contact-1"));
        assertEquals(0, meeting.joinMeetingWithPersonalLinkName("room", false));
        assertEquals(0, meeting.joinMeetingWithPersonalLink("https://example.com/my/room"));
        assertEquals(0, meeting.setRoomTempDisplayNameForMeeting("Room"));
        // Only null is refused: an empty password still goes out.
        assertEquals(0, meeting.sendMeetingPassword(""));
        assertEquals(0, meeting.cancelEnteringMeetingPassword());
        assertEquals(0, meeting.cancelWaitingForHost());
        assertEquals(0, meeting.cancelConfirmPersonalLink());
        // Status reads 0 here and -1 once closed, so -1 comes from the closed service, not from a
        // meeting state.
        assertEquals(0, meeting.getMeetingStatus());
        assertNotNull(meeting.getMeetingInfo());
        assertEquals(0, meeting.requestE2ESecurityCode());
        assertEquals(0, meeting.sendDTMF("1", 16778240));
        assertEquals(0, meeting.extendMeeting());
        assertEquals(0, meeting.exitMeeting(ExitMeetingCmd.EXIT_MEETING_CMD_LEAVE));
        assertTrue(meeting.unregisterSink());
    }

    @Test
    public void invitations() {
        MeetingService meeting = service.getMeetingService();
        assertEquals(0, meeting.answerMeetingInvite(new MeetingInvitationInfo(), true));
        assertEquals(0, meeting.inviteAttendees(Collections.singletonList("contact-1")));
        // The batch invite takes a list of default-built legacy systems. The single invite takes
        // the address as a string plus a system type constant from LegacyRoomSystem.
        assertEquals(0, meeting.inviteLegacyRoomSystems(Collections.singletonList(new LegacyRoomSystem())));
        assertEquals(0, meeting.inviteLegacyRoomSystemWithIpOrE164Number("+15550100",
                LegacyRoomSystem.LEGACY_ROOM_SYSTEM_TYPE_SIP, false));
        assertEquals(0, meeting.sendMeetingInviteEmail("someone@example.com"));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void refusesNullArgumentsWith6AndFailedCallsWith1() {
        MeetingService meeting = service.getMeetingService();
        assertEquals(6, meeting.meetWithIMUsers(null));
        assertEquals(6, meeting.startMeeting(null, false));
        assertEquals(6, meeting.startMeetingWithHostKey(null));
        assertEquals(6, meeting.joinMeetingWithMeetingNumber(null, false));
        assertEquals(6, meeting.joinMeetingWithURL(null));
        assertEquals(6, meeting.joinMeetingWithContactID(null));
        assertEquals(6, meeting.joinMeetingWithPersonalLinkName(null, false));
        assertEquals(6, meeting.joinMeetingWithPersonalLink(null));
        assertEquals(6, meeting.setRoomTempDisplayNameForMeeting(null));
        assertEquals(6, meeting.sendMeetingPassword(null));
        assertEquals(6, meeting.answerMeetingInvite(null, true));
        assertEquals(6, meeting.inviteAttendees(null));
        assertEquals(6, meeting.inviteLegacyRoomSystems(null));
        assertEquals(6, meeting.inviteLegacyRoomSystemWithIpOrE164Number(null, 0, false));
        assertEquals(6, meeting.sendMeetingInviteEmail(null));
        // sendDTMF returns 6 for null digits even with user 0, so the string is checked regardless
        // of the user value.
        assertEquals(6, meeting.sendDTMF(null, 0));
        // A raw list holding a non-String makes the call throw: 1.
        assertEquals(1, meeting.meetWithIMUsers((List) Collections.singletonList(42)));
    }

    @Test
    public void answersItsFailureValuesOnceClosed() {
        MeetingService meeting = service.getMeetingService();
        closeRoomService();
        // The registration result is false once the room service is closed, since this service
        // reports sink changes as booleans.
        assertFalse(meeting.registerSink(new MeetingServiceSink() { }));
        assertFalse(meeting.unregisterSink());
        // This service answers 6 too when it is not valid.
        assertEquals(6, meeting.startInstantMeeting());
        assertEquals(6, meeting.joinMeetingWithMeetingNumber("123456789", false));
        assertEquals(6, meeting.exitMeeting(ExitMeetingCmd.EXIT_MEETING_CMD_END));
        // The queries signal the closed state by value: -1 for the status and null for the info.
        assertEquals(-1, meeting.getMeetingStatus());
        assertNull(meeting.getMeetingInfo());
    }
}
