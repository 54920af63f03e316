/*
 * Covers the pre-meeting service. With a sink registered, the connection state reads the service's
 * disconnected constant, the restart-support query reads false, and the problem report, OS
 * restart, logout and wake calls each return 0. The second test shows 6 for a null sink on the
 * open service. After closing the room service, the same object returns 2, -1 and false.
 */
package us.zoom.zrcsdk.core.rooms.premeeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import us.zoom.zrcsdk.core.rooms.RoomServiceTestBase;

public class PreMeetingServiceTest extends RoomServiceTestBase {

    @Test
    public void connectionStateAndDeviceAdministration() {
        PreMeetingService preMeeting = service.getPreMeetingService();
        assertEquals(0, preMeeting.registerSink(new PreMeetingServiceSink() { }));
        // The expected state is the service's own constant rather than a literal, and the log type
        // passed to the report below is likewise a service constant.
        assertEquals(PreMeetingService.CONNECTION_STATE_DISCONNECTED, preMeeting.getConnectionState());
        assertEquals(0, preMeeting.notifyZoomRoomsSendProblemReport("subject", "body",
                PreMeetingService.LOG_TYPE_AUDIO));
        assertFalse(preMeeting.isZoomRoomSupportRestartOS());
        assertEquals(0, preMeeting.restartZoomRoomOS());
        assertEquals(0, preMeeting.logoutZoomRoomDevice());
        assertEquals(0, preMeeting.wakeZoomRoomUp());
        assertEquals(0, preMeeting.deregisterSink());
    }

    @Test
    public void refusesANullSinkAndAnswersNotValidOnceClosed() {
        PreMeetingService preMeeting = service.getPreMeetingService();
        assertEquals(6, preMeeting.registerSink(null));

        closeRoomService();
        // Not valid comes before the argument check.
        assertEquals(2, preMeeting.registerSink(null));
        assertEquals(2, preMeeting.deregisterSink());
        // The connection state reads -1 once closed, while the int commands return 2 and the
        // boolean query false.
        assertEquals(-1, preMeeting.getConnectionState());
        assertEquals(2, preMeeting.notifyZoomRoomsSendProblemReport("subject", "body", 0));
        assertFalse(preMeeting.isZoomRoomSupportRestartOS());
        assertEquals(2, preMeeting.restartZoomRoomOS());
        assertEquals(2, preMeeting.logoutZoomRoomDevice());
        assertEquals(2, preMeeting.wakeZoomRoomUp());
    }
}
