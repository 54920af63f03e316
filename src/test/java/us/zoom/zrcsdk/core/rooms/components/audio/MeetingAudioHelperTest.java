/*
 * Checks the MeetingAudioHelper, fetched again from the open room's MeetingService in each test.
 * While the service is open every call returns 0, queries return defaults, and a null sink or null
 * device id is refused with 6. After closeRoomService the same helper answers 2, false or null.
 */
package us.zoom.zrcsdk.core.rooms.components.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import us.zoom.zrcsdk.core.rooms.RoomServiceTestBase;

public class MeetingAudioHelperTest extends RoomServiceTestBase {

    /**
     * One user id, passed to every per-user call.
     */
    private static final int USER = 16778240;

    private MeetingAudioHelper audio() {
        return service.getMeetingService().getMeetingAudioHelper();
    }

    @Test
    public void meetingAudio() {
        MeetingAudioHelper audio = audio();
        assertEquals(0, audio.registerSink(new MeetingAudioHelperSink() { }));
        assertEquals(0, audio.updateMyAudioStatus(true));
        assertEquals(0, audio.muteUserAudio(USER, true));
        assertEquals(0, audio.muteAllAudios(true));
        assertEquals(0, audio.muteOnEntry(true));
        assertEquals(0, audio.answerUnmuteAudioByHostRequest(true));
        assertEquals(0, audio.allowAttendeesUnmuteThemselves(false));
        assertEquals(0, audio.enablePlayJoinOrLeaveChime(true));
        // Troubleshooting is not available by default, yet enabling it still returns 0.
        assertFalse(audio.isMeetingAudioTroubleShootingAvailable());
        assertEquals(0, audio.enableMeetingAudioTroubleShooting(true));
        assertEquals(0, audio.deregisterSink());
    }

    @Test
    public void farEndAudioControl() {
        MeetingAudioHelper audio = audio();
        assertEquals(0, audio.requestFarEndAudioControl(USER));
        assertEquals(0, audio.beginControlFarEndAudio(USER));
        assertEquals(0, audio.selectFarEndAudioMicrophone(USER, "mic-1"));
        // An empty speaker id is accepted; only null is refused.
        assertEquals(0, audio.selectFarEndAudioSpeaker(USER, ""));
        assertEquals(0, audio.adjustFarEndAudioSelectedMicrophoneVolume(USER, 60));
        assertEquals(0, audio.adjustFarEndAudioSelectedSpeakerVolume(USER, 40));
        assertEquals(0, audio.muteFarEndAudioMicrophone(USER, true));
        // A device info object comes back even though no far-end control has begun, while the list
        // of all such infos is empty.
        assertNotNull(audio.getFarEndAudioControllingUserDeviceInfo(USER));
        assertTrue(audio.getAllFarEndAudioControllingUserDeviceInfo().isEmpty());
        assertEquals(0, audio.endControlFarEndAudio(USER));
        assertEquals(0, audio.giveUpFarEndAudioControl(USER));
        assertEquals(0, audio.approveFarEndAudioControlRequest(USER));
        assertEquals(0, audio.declineFarEndAudioControlRequest(USER));
    }

    @Test
    public void refusesNullArgumentsAndAnswersNotValidOnceClosed() {
        MeetingAudioHelper audio = audio();
        assertEquals(6, audio.registerSink(null));
        assertEquals(6, audio.selectFarEndAudioMicrophone(USER, null));
        assertEquals(6, audio.selectFarEndAudioSpeaker(USER, null));

        closeRoomService();
        // Once the service is closed, the not-valid answer 2 comes before the null check, so even
        // a null sink gets 2 rather than 6.
        assertEquals(2, audio.registerSink(null));
        assertEquals(2, audio.updateMyAudioStatus(false));
        assertEquals(2, audio.selectFarEndAudioMicrophone(USER, null));
        assertFalse(audio.isMeetingAudioTroubleShootingAvailable());
        assertNull(audio.getFarEndAudioControllingUserDeviceInfo(USER));
        assertNull(audio.getAllFarEndAudioControllingUserDeviceInfo());
    }
}
