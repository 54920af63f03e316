/*
 * Tests the room setting service across audio devices, cameras and companions, network audio,
 * screens and diagnostics. While the service is open, the list queries return empty lists, the
 * current-device queries return objects, the volumes and mode getters read 0, the feature queries
 * read false and every setter returns 0. Volume setters accept only 0 to 1 inclusive and return 6
 * outside that range. Required string or device arguments return 6 when null, and optional
 * companion, camera or virtual IDs may be null. Once the room service is closed, the service
 * returns 2, null, -1 or false before checking any argument.
 */
package us.zoom.zrcsdk.core.rooms.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import us.zoom.zrcsdk.core.rooms.RoomServiceTestBase;
import us.zoom.zrcsdk.core.rooms.setting.model.AdvancedNoiseSuppressionMode;
import us.zoom.zrcsdk.core.rooms.setting.model.AudioCheckupCommand;
import us.zoom.zrcsdk.core.rooms.setting.model.CalibrationAction;
import us.zoom.zrcsdk.core.rooms.setting.model.CompanionZRDeviceInfo;
import us.zoom.zrcsdk.core.rooms.setting.model.Device;
import us.zoom.zrcsdk.core.rooms.setting.model.NetworkAudioChannelInfo;
import us.zoom.zrcsdk.core.rooms.setting.model.SystemAudioEnhancementsMode;
import us.zoom.zrcsdk.core.rooms.setting.model.VirtualAudioDeviceType;

public class SettingServiceTest extends RoomServiceTestBase {

    /**
     * Shared IDs let related select, identify, unselect, bind and unbind calls refer to the same
     * camera, virtual device and network device.
     */
    private static final String CAMERA = "camera-1";
    private static final String VIRTUAL = "virtual-1";
    private static final String NETWORK = "network-1";
    /**
     * The integer value of the MICROPHONE type goes wherever a virtual audio call needs a device
     * type.
     */
    private static final int MIC = VirtualAudioDeviceType.MICROPHONE.getValue();

    private SettingService settings() {
        return service.getSettingService();
    }

    @Test
    public void roomAudioDeviceSettings() {
        SettingService settings = settings();
        assertEquals(0, settings.registerSink(new SettingServiceSink() { }));
        assertTrue(settings.getMicrophoneList().isEmpty());
        assertTrue(settings.getSpeakerList().isEmpty());
        // The current microphone and speaker are non-null objects even though the device lists are
        // empty.
        assertNotNull(settings.getCurrentMicrophone());
        assertNotNull(settings.getCurrentSpeaker());
        assertEquals(0, settings.setCurrentMicrophone(new Device("mic-1", "Mic")));
        assertEquals(0, settings.setCurrentSpeaker(new Device("speaker-1", "Speaker")));
        // Volumes compare with a delta of 0, so the read must be exactly 0 while open; the closed
        // test expects exactly -1.
        assertEquals(0f, settings.getMicrophoneVolume(), 0f);
        assertEquals(0f, settings.getSpeakerVolume(), 0f);
        // 0.5 lies inside the accepted 0 to 1 range checked in volumeIsZeroToOne, so all three
        // setters return 0.
        assertEquals(0, settings.setMicrophoneVolume(0.5f));
        assertEquals(0, settings.setSpeakerVolume(0.5f));
        assertEquals(0, settings.setSpeakerTempVolumeInMeeting(0.5f));
        assertEquals(0, settings.testMicrophone(true));
        assertEquals(0, settings.startTestingMicrophoneVolume());
        assertEquals(0, settings.stopTestingMicrophoneVolume());
        assertEquals(0, settings.startTestingSpeaker());
        assertEquals(0, settings.stopTestingSpeaker());
        // The combined-microphone count is a plain int with no range check shown here; 2 simply
        // returns 0.
        assertEquals(0, settings.confirmNumberOfCombinedMicrophone(2));
        assertFalse(settings.isSupportAcousticEchoCancellation());
        assertEquals(0, settings.enableAcousticEchoCancellation(true));
        assertFalse(settings.isSupportAdvancedNoiseSuppression());
        // The noise suppression mode reads 0 while open and -1 once closed, while its setter takes
        // an enum constant rather than an int.
        assertEquals(0, settings.getCurrentAdvancedNoiseSuppressionMode());
        assertEquals(0, settings.selectAdvancedNoiseSuppressionMode(AdvancedNoiseSuppressionMode.HIGH));
        assertEquals(0, settings.enableMicrophoneHardwareTroubleshooting(true));
        assertEquals(0, settings.audioCheckup(AudioCheckupCommand.START));
        assertFalse(settings.isAudioFramingAvailable());
        assertEquals(0, settings.enableAudioFraming(true));
        assertEquals(0, settings.enableVoiceCommand(true));
        assertEquals(0, settings.muteAICVoiceCommandPlayback(true));
        assertEquals(0, settings.closeAICVoiceCommandSession());
        assertFalse(settings.isSpatialAudioAvailable());
        assertEquals(0, settings.enableSpatialAudio(true));
        // The system audio enhancements mode follows the same pattern: 0 while open, -1 once
        // closed, and an enum constant for selection.
        assertEquals(0, settings.getCurrentSystemAudioEnhancementsMode());
        assertEquals(0, settings.selectSystemAudioEnhancementsMode(SystemAudioEnhancementsMode.ON));
        assertEquals(0, settings.deregisterSink());
    }

    @Test
    public void roomCameraSettingsAndDirectorCalibration() {
        SettingService settings = settings();
        assertTrue(settings.getCameraList().isEmpty());
        // The current camera is non-null while open even with an empty camera list, and null once
        // the service is closed.
        assertNotNull(settings.getCurrentCamera());
        assertEquals(0, settings.setCurrentCamera(new Device(CAMERA, "Camera")));
        assertTrue(settings.getCompanionZRList().isEmpty());
        // A companion that reports no name still prints.
        CompanionZRDeviceInfo unnamed = new CompanionZRDeviceInfo();
        unnamed.setCompanionZRName(null);
        // The toString prints the name's length, so a null name prints as length 0 instead of
        // failing.
        assertTrue(unnamed.toString().contains("companionZRName=[len=0]"));
        assertEquals(0, settings.renameCompanionZR("companion-1", "Left"));
        // The trailing companion ID is the same one renamed above. It is the optional argument,
        // while the camera ID is required.
        assertEquals(0, settings.selectMultipleCamera(CAMERA, true, "companion-1"));
        assertEquals(0, settings.enableMultiCameraOnlyMode(true));
        assertEquals(0, settings.setCameraCOMId(CAMERA, 3, "companion-1"));
        assertEquals(0, settings.setCameraDisplayName(CAMERA, "Front", "companion-1"));
        assertEquals(0, settings.selectIntelligentDirectorCamera(CAMERA, true));
        // Calibration takes an action constant, a camera ID and two ints. For a stop action the
        // camera ID may be null.
        assertEquals(0, settings.calibrateIntelligentDirectorMode(CalibrationAction.EVENT_START_TO_CALIBRATE,
                CAMERA, 0, 0));
    }

    @Test
    public void networkAudioAndCameraBinding() {
        SettingService settings = settings();
        NetworkAudioChannelInfo channel = new NetworkAudioChannelInfo();
        // The network audio list for a virtual device is empty but non-null while open, even for a
        // null device ID, and null once closed.
        assertTrue(settings.getNetworkAudioDeviceList(VIRTUAL).isEmpty());
        assertEquals(0, settings.listVirtualAudioDevices(VIRTUAL, MIC));
        // Select and unselect both take the same virtual ID, type, network ID and channel object.
        // Identify takes the same three IDs without a channel.
        assertEquals(0, settings.selectVirtualAudioDevice(VIRTUAL, MIC, NETWORK, channel));
        assertEquals(0, settings.identifyVirtualAudioDevice(VIRTUAL, MIC, NETWORK));
        assertEquals(0, settings.unselectVirtualAudioDevice(VIRTUAL, MIC, NETWORK, channel));
        assertEquals(0, settings.useDanteController(VIRTUAL, MIC, true));
        // This reads false even after useDanteController(..., true) returned 0, so a 0 return does
        // not mean the read-back state changed.
        assertFalse(settings.isUseDanteController(VIRTUAL));
        assertEquals(0, settings.listAudioChannelAndCameraBindInfo());
        // Bindings can be removed by camera, by channel number or all at once. The camera and
        // channel number here match those bound just above.
        assertEquals(0, settings.bindCameraToAudioChannel(CAMERA, 1));
        assertEquals(0, settings.unbindCameraFromAudioChannel(CAMERA));
        assertEquals(0, settings.unbindAudioChannelFromCamera(1));
        assertEquals(0, settings.unbindAllAudioChannelAndCameraConnections());
    }

    @Test
    public void screensDiagnosticsStatisticsAndProfiles() {
        SettingService settings = settings();
        // The screen-adjustment calls run start, identify, start over, confirm, then cancel, and
        // each returns 0 in that sequence.
        assertEquals(0, settings.startAdjustZRScreens());
        assertEquals(0, settings.identifyZRScreens(0, 1));
        // Screens are identified by two indices, the confidence monitor by one.
        assertEquals(0, settings.identifyZRConfidenceMonitor(2));
        assertEquals(0, settings.startOverAdjustZRScreens());
        assertEquals(0, settings.confirmAdjustZRScreens());
        assertEquals(0, settings.cancelAdjustZRScreens());
        assertEquals(0, settings.turnCECScreensOn(true));
        assertEquals(0, settings.refreshDiagnosticInfo());
        // The adapter list is empty but non-null while open, and null once closed.
        assertTrue(settings.getNetWorkAdapterInfo().isEmpty());
        assertEquals(0, settings.enableStatisticalInfo(true));
        assertEquals(0, settings.selectRoomProfile("profile-1", "Default"));
        // The IoT account name is non-null while open and null after the close.
        assertNotNull(settings.getWindowsIoTAccountName());
        assertEquals(0, settings.changeWindowsPassword("old", "new"));
    }

    @Test
    public void volumeIsZeroToOne() {
        SettingService settings = settings();
        // Values on either side of the range, -0.5 below zero and 1.01 just above one, make all
        // three volume setters return 6.
        for (float volume : new float[] {-0.5f, 1.01f}) {
            assertEquals(6, settings.setMicrophoneVolume(volume));
            assertEquals(6, settings.setSpeakerVolume(volume));
            assertEquals(6, settings.setSpeakerTempVolumeInMeeting(volume));
        }
        // The end points 0 and 1 themselves return 0, so the accepted range is closed at both
        // ends.
        for (float volume : new float[] {0f, 1f}) {
            assertEquals(0, settings.setMicrophoneVolume(volume));
            assertEquals(0, settings.setSpeakerVolume(volume));
            assertEquals(0, settings.setSpeakerTempVolumeInMeeting(volume));
        }
    }

    @Test
    public void refusesRequiredNullsAndAcceptsOptionalOnes() {
        SettingService settings = settings();
        NetworkAudioChannelInfo channel = new NetworkAudioChannelInfo();
        assertEquals(6, settings.registerSink(null));
        assertEquals(6, settings.setCurrentMicrophone(null));
        assertEquals(6, settings.setCurrentSpeaker(null));
        assertEquals(6, settings.setCurrentCamera(null));
        assertEquals(6, settings.selectMultipleCamera(null, true, "companion-1"));
        assertEquals(6, settings.selectIntelligentDirectorCamera(null, true));
        // With both IDs null the 6 comes from the camera ID. The same call with a camera ID and a
        // null companion returns 0 further down.
        assertEquals(6, settings.setCameraCOMId(null, 3, null));
        // The display-name setter needs both the camera ID and the name, while its companion ID
        // stays optional.
        assertEquals(6, settings.setCameraDisplayName(CAMERA, null, null));
        assertEquals(6, settings.setCameraDisplayName(null, "Front", null));
        assertEquals(6, settings.selectRoomProfile(null, "Default"));
        assertEquals(6, settings.selectRoomProfile("profile-1", null));
        assertEquals(6, settings.changeWindowsPassword(null, "new"));
        assertEquals(6, settings.changeWindowsPassword("old", null));
        assertEquals(6, settings.listVirtualAudioDevices(null, MIC));
        // The virtual and network IDs are each required and are checked one at a time here, while
        // the channel object may be null.
        assertEquals(6, settings.selectVirtualAudioDevice(null, MIC, NETWORK, channel));
        assertEquals(6, settings.selectVirtualAudioDevice(VIRTUAL, MIC, null, channel));
        assertEquals(6, settings.unselectVirtualAudioDevice(VIRTUAL, MIC, null, channel));
        assertEquals(6, settings.identifyVirtualAudioDevice(VIRTUAL, MIC, null));
        assertEquals(6, settings.useDanteController(null, MIC, true));
        assertEquals(6, settings.bindCameraToAudioChannel(null, 1));
        assertEquals(6, settings.unbindCameraFromAudioChannel(null));
        // Renaming needs both the companion ID and the new name, and a null in either position
        // returns 6.
        assertEquals(6, settings.renameCompanionZR("companion-1", null));
        assertEquals(6, settings.renameCompanionZR(null, "Left"));
        // A null device ID makes the Dante query answer false, not an error code.
        assertFalse(settings.isUseDanteController(null));
        // Optional ids go out as "".
        assertEquals(0, settings.selectMultipleCamera(CAMERA, false, null));
        assertEquals(0, settings.setCameraCOMId(CAMERA, 3, null));
        assertEquals(0, settings.setCameraDisplayName(CAMERA, "Front", null));
        assertEquals(0, settings.calibrateIntelligentDirectorMode(CalibrationAction.EVENT_STOP, null, 0, 0));
        // Even a null virtual ID gets a list back while the service is open.
        assertNotNull(settings.getNetworkAudioDeviceList(null));
        // A channel is passed as given.
        assertEquals(0, settings.selectVirtualAudioDevice(VIRTUAL, MIC, NETWORK, null));
    }

    @Test
    public void answersItsFailureValuesOnceClosed() {
        SettingService settings = settings();
        closeRoomService();
        assertEquals(2, settings.registerSink(null));
        assertEquals(2, settings.deregisterSink());
        // 2f is outside the volume range, yet it returns 2, not 6, so the closed state is checked
        // before the range.
        assertEquals(2, settings.setMicrophoneVolume(2f));
        // A null camera also returns 2 here, not 6, for the same reason.
        assertEquals(2, settings.setCurrentCamera(null));
        assertEquals(2, settings.startAdjustZRScreens());
        assertNull(settings.getMicrophoneList());
        assertNull(settings.getNetworkAudioDeviceList(null));
        assertNull(settings.getCurrentCamera());
        assertNull(settings.getWindowsIoTAccountName());
        assertNull(settings.getNetWorkAdapterInfo());
        // The speaker volume reads -1, and the two mode getters below also read -1, as their
        // closed-service value.
        assertEquals(-1f, settings.getSpeakerVolume(), 0f);
        assertEquals(-1, settings.getCurrentAdvancedNoiseSuppressionMode());
        assertEquals(-1, settings.getCurrentSystemAudioEnhancementsMode());
        // The feature query answers false both open and closed, so false alone does not show that
        // the service is closed.
        assertFalse(settings.isSpatialAudioAvailable());
    }
}
