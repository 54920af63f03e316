/*
 * Checks the meeting list helper from the meeting service. With a sink registered, listing,
 * scheduling, calendar check-in and check-out, the alert calls and delete each return 0. The
 * per-meeting calls share one blank MeetingItem. The refusal test then shows 6 for each null
 * argument, and 2 from a helper built on handle 0.
 */
package us.zoom.zrcsdk.core.rooms.components.meetinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import us.zoom.zrcsdk.core.model.MeetingItem;
import us.zoom.zrcsdk.core.rooms.RoomServiceTestBase;
import us.zoom.zrcsdk.core.rooms.components.meetinglist.model.ScheduleCalendarEventParam;

public class MeetingListHelperTest extends RoomServiceTestBase {

    @Test
    public void meetingListAndCalendar() {
        MeetingListHelper list = service.getMeetingService().getMeetingListHelper();
        // One default MeetingItem serves every per-meeting call; its empty fields are accepted,
        // because only a null meeting is refused.
        MeetingItem meeting = new MeetingItem();
        assertEquals(0, list.registerSink(new MeetingListHelperSink() { }));
        assertEquals(0, list.listMeeting());
        assertEquals(0, list.scheduleCalendarEvent(new ScheduleCalendarEventParam()));
        assertEquals(0, list.checkInCalendarEvent(meeting));
        assertEquals(0, list.checkOutCalendarEvent(meeting));
        assertEquals(0, list.showUpcomingMeetingAlert(meeting));
        assertEquals(0, list.closeUpcomingMeetingAlert());
        assertEquals(0, list.closeAutoReleaseMeetingAlert());
        assertEquals(0, list.deleteCalendarEvent(meeting));
        assertEquals(0, list.deregisterSink());
    }

    @Test
    public void refusesNullArgumentsAndAZeroHandle() {
        MeetingListHelper list = service.getMeetingService().getMeetingListHelper();
        assertEquals(6, list.registerSink(null));
        assertEquals(6, list.scheduleCalendarEvent(null));
        assertEquals(6, list.deleteCalendarEvent(null));
        assertEquals(6, list.checkInCalendarEvent(null));
        assertEquals(6, list.checkOutCalendarEvent(null));
        assertEquals(6, list.showUpcomingMeetingAlert(null));

        MeetingListHelper none = new MeetingListHelper(0);
        assertFalse(none.isValid());
        assertEquals(2, none.registerSink(null));
        assertEquals(2, none.listMeeting());
        // Passing null to a zero-handle helper still yields 2 rather than 6, so validity is
        // checked before the argument.
        assertEquals(2, none.scheduleCalendarEvent(null));
    }
}
