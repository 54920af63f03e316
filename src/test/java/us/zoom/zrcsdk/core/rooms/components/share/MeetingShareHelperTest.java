/*
 * Tests the meeting share helper from the meeting service. With a sink registered, every launch,
 * share, pin, slide, audio, HDMI and docs-privilege call returns 0, the HDMI audio playback query
 * reads false and the docs share settings object is non-null. The second test shows 6 for each
 * null source, camera ID or slide info. It then closes the room service, after which the same
 * helper returns 2, false and a null settings object.
 */
package us.zoom.zrcsdk.core.rooms.components.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import us.zoom.zrcsdk.core.rooms.RoomServiceTestBase;
import us.zoom.zrcsdk.core.rooms.components.share.model.ShareSource;
import us.zoom.zrcsdk.core.rooms.components.share.model.SlideControlInfo;

public class MeetingShareHelperTest extends RoomServiceTestBase {

    /**
     * Fetches the helper from the shared service so each test starts from the service its base
     * class set up.
     */
    private MeetingShareHelper share() {
        return service.getMeetingService().getMeetingShareHelper();
    }

    @Test
    public void sharing() {
        MeetingShareHelper share = share();
        // One default ShareSource is passed to every pin and mute call; only a null source is
        // refused.
        ShareSource source = new ShareSource();
        assertEquals(0, share.registerSink(new MeetingShareHelperSink() { }));
        assertEquals(0, share.launchSharingMeeting(true, 1));
        assertEquals(0, share.switchFromLocalPresentationToNormalMeeting());
        assertEquals(0, share.showSharingInstruction(true, 0));
        assertEquals(0, share.shareBlackMagic(true, false));
        assertEquals(0, share.shareCamera(true, "camera-1"));
        assertEquals(0, share.shareToBreakoutRooms());
        assertEquals(0, share.stopShareToBreakoutRooms());
        assertEquals(0, share.enableMultiShare(true));
        assertEquals(0, share.showPinShareInstruction(true));
        // The ZR screen and incoming-share pins take a screen index and a flag, while the ZRW pin
        // takes only an index.
        assertEquals(0, share.pinShareOnZRScreen(source, 0, true));
        assertEquals(0, share.pinShareOnZRWScreen(source, 1));
        assertEquals(0, share.pinIncomingMeetingShare(source, 0, true));
        assertEquals(0, share.controlSlide(new SlideControlInfo(), 0));
        assertEquals(0, share.muteShareAudio(source, true));
        assertEquals(0, share.enableHDMI60FPSShare(true));
        assertEquals(0, share.setHDMIShareResolutionAndFrameRate(1));
        assertFalse(share.getLocalHDMIShareAudioPlaybackStatus());
        assertEquals(0, share.enableLocalHDMIShareAudioPlayback(true));
        assertEquals(0, share.enableAnnotationOverHDMI(true));
        assertEquals(0, share.setMeetingShareSetting(1));
        assertEquals(0, share.setMeetingShareViewPrivilege(1));
        assertEquals(0, share.optimizeVideoSharing(true));
        assertEquals(0, share.allowParticipantsShareDocs(true));
        assertEquals(0, share.changeDocsSharePrivilege(1));
        assertEquals(0, share.changeDocsInitiatePrivilege(1));
        // The docs share settings query returns an object while the service is open and null once
        // it is closed, so callers must check for null.
        assertNotNull(share.getDocsShareSettingsInfo());
        assertEquals(0, share.stopZRWSharing());
        assertEquals(0, share.stopSharing());
        assertEquals(0, share.deregisterSink());
    }

    @Test
    public void refusesNullArgumentsAndAnswersNotValidOnceClosed() {
        MeetingShareHelper share = share();
        assertEquals(6, share.registerSink(null));
        assertEquals(6, share.shareCamera(true, null));
        assertEquals(6, share.pinShareOnZRScreen(null, 0, true));
        assertEquals(6, share.pinShareOnZRWScreen(null, 0));
        assertEquals(6, share.pinIncomingMeetingShare(null, 0, true));
        assertEquals(6, share.controlSlide(null, 0));
        assertEquals(6, share.muteShareAudio(null, true));

        // After the close, controlSlide(null, 0) returns 2 rather than the 6 it returned above,
        // because the invalid state is checked before the null argument.
        closeRoomService();
        assertEquals(2, share.registerSink(null));
        assertEquals(2, share.stopSharing());
        assertEquals(2, share.controlSlide(null, 0));
        // The playback status reads false both open and closed, so false cannot tell a closed
        // service from playback being off.
        assertFalse(share.getLocalHDMIShareAudioPlaybackStatus());
        assertNull(share.getDocsShareSettingsInfo());
    }
}
