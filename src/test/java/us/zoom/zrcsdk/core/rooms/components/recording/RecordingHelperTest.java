/*
 * Exercises the recording helper from the meeting service. With a sink registered, the disclaimer
 * and storage queries read false, the recording commands and permission calls each return 0, and
 * the permission info list is empty. The refusal test shows 6 for a null sink or email on the live
 * helper. A helper on handle 0 answers 2, false and a null permission list.
 */
package us.zoom.zrcsdk.core.rooms.components.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import us.zoom.zrcsdk.core.rooms.RoomServiceTestBase;

public class RecordingHelperTest extends RoomServiceTestBase {

    @Test
    public void recording() {
        RecordingHelper recording = service.getMeetingService().getRecordingHelper();
        assertEquals(0, recording.registerSink(new RecordingHelperSink() { }));
        assertFalse(recording.isNeedPromptStartRecordingDisclaimer());
        assertEquals(0, recording.promptStartRecordingDisclaimer());
        assertFalse(recording.isMeetingCMRNoStorage());
        // The storage query returns 0 as a call result, while isMeetingCMRNoStorage above answers
        // a plain boolean.
        assertEquals(0, recording.queryMeetingRecordingStorage());
        // Only null is refused: an empty address still goes out.
        assertEquals(0, recording.setMeetingRecordingNotificationEmail(""));
        // The cloud-recording commands run in start, pause, resume, stop order, and each returns
        // 0.
        assertEquals(0, recording.startMeetingCloudRecording());
        assertEquals(0, recording.pauseMeetingCloudRecording());
        assertEquals(0, recording.resumeMeetingCloudRecording());
        assertEquals(0, recording.stopMeetingCloudRecording());
        assertEquals(0, recording.confirmRecordingError());
        assertEquals(0, recording.allowUserRecording(16778240, true));
        assertEquals(0, recording.responseToRecordingRequest(true, false));
        assertEquals(0, recording.changeRecordingPermission(1, true));
        assertTrue(recording.getRecordingPermissionInfo().isEmpty());
        assertEquals(0, recording.deregisterSink());
    }

    @Test
    public void refusesNullArgumentsAndAZeroHandle() {
        RecordingHelper recording = service.getMeetingService().getRecordingHelper();
        assertEquals(6, recording.registerSink(null));
        assertEquals(6, recording.setMeetingRecordingNotificationEmail(null));

        RecordingHelper none = new RecordingHelper(0);
        assertFalse(none.isValid());
        assertEquals(2, none.registerSink(null));
        // The null email returns 2 here, not 6, so the zero handle is checked before the argument.
        assertEquals(2, none.setMeetingRecordingNotificationEmail(null));
        assertEquals(2, none.startMeetingCloudRecording());
        assertFalse(none.isMeetingCMRNoStorage());
        // On an invalid helper the permission info is null rather than the empty list returned
        // while valid, so callers must check for null before reading it.
        assertNull(none.getRecordingPermissionInfo());
    }
}
