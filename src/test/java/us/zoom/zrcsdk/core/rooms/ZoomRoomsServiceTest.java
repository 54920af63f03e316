/*
 * Checks a ZoomRoomsService opened by RoomServiceTestBase: sink registration and pairing retries
 * while it is open, and that closing it leaves the service, every service it handed out and every
 * helper those handed out not valid. After the close, getters that once returned objects return
 * null, and calls that return a code answer 2.
 */
package us.zoom.zrcsdk.core.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import us.zoom.zrcsdk.core.rooms.components.audio.MeetingAudioHelper;
import us.zoom.zrcsdk.core.rooms.components.camera.CameraControlHelper;
import us.zoom.zrcsdk.core.rooms.components.contact.ContactHelper;
import us.zoom.zrcsdk.core.rooms.components.layout.MeetingViewLayoutHelper;
import us.zoom.zrcsdk.core.rooms.components.meetinglist.MeetingListHelper;
import us.zoom.zrcsdk.core.rooms.components.participant.ParticipantHelper;
import us.zoom.zrcsdk.core.rooms.components.recording.RecordingHelper;
import us.zoom.zrcsdk.core.rooms.components.reminder.MeetingReminderHelper;
import us.zoom.zrcsdk.core.rooms.components.share.MeetingShareHelper;
import us.zoom.zrcsdk.core.rooms.components.video.MeetingVideoHelper;
import us.zoom.zrcsdk.core.rooms.meeting.MeetingService;
import us.zoom.zrcsdk.core.rooms.premeeting.PreMeetingService;
import us.zoom.zrcsdk.core.rooms.setting.SettingService;

public class ZoomRoomsServiceTest extends RoomServiceTestBase {

    @Test
    public void sinkAndRetryPairing() {
        // Registering a sink returns 0, and a null sink is refused with 6.
        assertEquals(0, service.registerSink(new ZoomRoomsServiceSink() { }));
        assertEquals(6, service.registerSink(null));
        assertEquals(0, service.retryToPairRoom());
        // No room has been paired in this test, so the last room cannot be retried. Even so,
        // retryToPairRoom returns 0 and getLastZoomRoomInfo still returns an object.
        assertFalse(service.canRetryToPairLastRoom());
        assertNotNull(service.getLastZoomRoomInfo());
        assertEquals(0, service.deregisterSink());

        // After closeRoomService every call answers 2 and the room info is null; this holds even
        // for deregisterSink after the sink is gone.
        closeRoomService();
        assertEquals(2, service.registerSink(new ZoomRoomsServiceSink() { }));
        assertEquals(2, service.deregisterSink());
        assertEquals(2, service.retryToPairRoom());
        assertNull(service.getLastZoomRoomInfo());
    }

    @Test
    public void destroyLeavesEveryServiceAndHelperItReachedNotValid() {
        // Every object is fetched before the close, because the getters give null afterwards; this
        // is the only way to check that objects a caller already holds turn not valid.
        MeetingService meeting = service.getMeetingService();
        PreMeetingService preMeeting = service.getPreMeetingService();
        SettingService setting = service.getSettingService();
        MeetingAudioHelper audio = meeting.getMeetingAudioHelper();
        MeetingVideoHelper video = meeting.getMeetingVideoHelper();
        CameraControlHelper camera = meeting.getCameraControlHelper();
        MeetingShareHelper share = meeting.getMeetingShareHelper();
        ParticipantHelper participants = meeting.getParticipantHelper();
        assertTrue(meeting.isValid() && preMeeting.isValid() && setting.isValid() && audio.isValid()
                && video.isValid() && camera.isValid() && share.isValid() && participants.isValid());
        MeetingReminderHelper reminder = meeting.getMeetingReminderHelper();
        MeetingListHelper meetingList = meeting.getMeetingListHelper();
        MeetingViewLayoutHelper layout = meeting.getMeetingViewLayoutHelper();
        RecordingHelper recording = meeting.getRecordingHelper();
        ContactHelper contacts = preMeeting.getContactHelper();
        assertTrue(reminder.isValid() && meetingList.isValid() && layout.isValid() && recording.isValid()
                && contacts.isValid());

        // A single destroy of the room service must reach all thirteen objects, since the test
        // closes nothing else.
        closeRoomService();

        assertFalse(service.isValid());
        assertFalse(meeting.isValid());
        assertFalse(preMeeting.isValid());
        assertFalse(setting.isValid());
        assertFalse(audio.isValid());
        assertFalse(video.isValid());
        assertFalse(camera.isValid());
        assertFalse(share.isValid());
        assertFalse(participants.isValid());
        // Helpers without a cleanup of their own are not valid natively once their service is gone.
        assertFalse(reminder.isValid());
        assertFalse(meetingList.isValid());
        assertFalse(layout.isValid());
        assertFalse(recording.isValid());
        assertFalse(contacts.isValid());
        // The services hand out no helper any more.
        assertNull(service.getMeetingService());
        assertNull(meeting.getMeetingAudioHelper());
        assertNull(meeting.getMeetingVideoHelper());
        assertNull(meeting.getCameraControlHelper());
        assertNull(meeting.getMeetingReminderHelper());
        assertNull(meeting.getMeetingListHelper());
        assertNull(meeting.getMeetingViewLayoutHelper());
        assertNull(meeting.getRecordingHelper());
        assertNull(meeting.getMeetingShareHelper());
        assertNull(meeting.getParticipantHelper());
        assertNull(preMeeting.getContactHelper());
    }
}
