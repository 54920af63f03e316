/*
 * Covers the meeting video helper from the meeting service. The first test runs own-video updates,
 * touch-up and low-light settings on the device and per meeting, and both preview overloads. The
 * second runs pin and spotlight calls on one user ID. Each of these returns 0, and the
 * hidden-video support query reads false. The third test shows 6 for each null settings object or
 * meeting. After it closes the room service, the same helper returns 2 and false.
 */
package us.zoom.zrcsdk.core.rooms.components.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import us.zoom.zrcsdk.core.model.MeetingItem;
import us.zoom.zrcsdk.core.rooms.RoomServiceTestBase;
import us.zoom.zrcsdk.core.rooms.components.video.model.MyVideoLowLightSettings;
import us.zoom.zrcsdk.core.rooms.components.video.model.MyVideoTouchUpSettings;
import us.zoom.zrcsdk.core.rooms.components.video.model.PreviewVideoType;

public class MeetingVideoHelperTest extends RoomServiceTestBase {

    private static final int USER = 16778240;

    /**
     * Reads the helper anew from the shared service for each test.
     */
    private MeetingVideoHelper video() {
        return service.getMeetingService().getMeetingVideoHelper();
    }

    @Test
    public void meetingVideoAndOwnVideoSettings() {
        MeetingVideoHelper video = video();
        MeetingItem meeting = new MeetingItem();
        // One touch-up and one low-light object serve both the device-wide setters and the
        // per-meeting setters, so both paths get identical values.
        MyVideoTouchUpSettings touchUp = new MyVideoTouchUpSettings(true, 50);
        MyVideoLowLightSettings lowLight = new MyVideoLowLightSettings(true, false, 30);
        assertEquals(0, video.registerSink(new MeetingVideoHelperSink() { }));
        assertEquals(0, video.updateMyVideo(false));
        assertEquals(0, video.muteUserVideo(USER, true));
        assertEquals(0, video.answerHostRequestUnmuteVideo(true));
        assertEquals(0, video.allowAttendeesStartVideo(true));
        // Support reads false, yet setMyVideoHidden still returns 0, so the return code does not
        // show whether hiding took effect.
        assertFalse(video.isSupportSetMyVideoHidden());
        assertEquals(0, video.setMyVideoHidden(true));
        assertEquals(0, video.setMyVideoTouchUp(touchUp));
        assertEquals(0, video.setMyVideoLowLight(lowLight));
        assertEquals(0, video.fetchMyMeetingVideoSettings(meeting));
        assertEquals(0, video.setMyMeetingVideoTouchUp(meeting, touchUp));
        assertEquals(0, video.setMyMeetingVideoLowLight(meeting, lowLight));
        // The two-argument preview overload takes only a preview type. The three-argument form
        // also takes a MeetingItem and is used here with the meeting-alert type.
        assertEquals(0, video.showVideoPreview(true, PreviewVideoType.CAMERA_SETTINGS));
        assertEquals(0, video.showVideoPreview(false, PreviewVideoType.MEETING_ALERT, meeting));
        assertEquals(0, video.deregisterSink());
    }

    @Test
    public void pinAndSpotlight() {
        MeetingVideoHelper video = video();
        // Pins run pin, add, unpin from one screen, unpin from all, first for the user and then
        // for smart name tag streams, before removeAllPinUsers. Spotlight follows the same set,
        // add, cancel, clear order.
        assertEquals(0, video.showPinUserInstruction(true));
        assertEquals(0, video.allowUserMultiPin(USER, true));
        assertEquals(0, video.pinUserOnScreen(USER, 0));
        assertEquals(0, video.addPinUserOnScreen(USER, 1));
        assertEquals(0, video.unpinUserFromScreen(USER, 1));
        assertEquals(0, video.unpinUserFromAllScreens(USER));
        assertEquals(0, video.pinSmartNameTagStreamOnScreen(USER, 0));
        assertEquals(0, video.addPinSmartNameTagStreamOnScreen(USER, 1));
        assertEquals(0, video.unpinSmartNameTagStreamFromScreen(USER, 1));
        assertEquals(0, video.unpinSmartNameTagStreamFromAllScreens(USER));
        assertEquals(0, video.removeAllPinUsers());
        assertEquals(0, video.spotlightUser(USER));
        assertEquals(0, video.addSpotlightUser(USER));
        assertEquals(0, video.cancelSpotlightUser(USER));
        assertEquals(0, video.removeAllSpotlightUsers());
    }

    @Test
    public void refusesNullArgumentsAndAnswersNotValidOnceClosed() {
        MeetingVideoHelper video = video();
        MeetingItem meeting = new MeetingItem();
        assertEquals(6, video.registerSink(null));
        assertEquals(6, video.setMyVideoTouchUp(null));
        assertEquals(6, video.setMyVideoLowLight(null));
        assertEquals(6, video.fetchMyMeetingVideoSettings(null));
        // Each two-argument per-meeting setter is called twice, each time with one argument null
        // and the other default-built, showing that either position alone yields 6.
        assertEquals(6, video.setMyMeetingVideoTouchUp(null, new MyVideoTouchUpSettings()));
        assertEquals(6, video.setMyMeetingVideoTouchUp(meeting, null));
        assertEquals(6, video.setMyMeetingVideoLowLight(null, new MyVideoLowLightSettings()));
        assertEquals(6, video.setMyMeetingVideoLowLight(meeting, null));

        closeRoomService();
        assertEquals(2, video.registerSink(null));
        assertEquals(2, video.setMyVideoTouchUp(null));
        // A pin with valid arguments also returns 2 once closed, so the closed state blocks every
        // call, not only those with null arguments.
        assertEquals(2, video.pinUserOnScreen(USER, 0));
        assertFalse(video.isSupportSetMyVideoHidden());
    }
}
