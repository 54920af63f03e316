/*
 * Receives setting-service events as callbacks. Every method has an empty body, so a subclass
 * overrides only the events it handles, and any event it leaves alone is ignored. The events cover
 * device lists and current-device changes, volume and audio test results, hardware, diagnostic and
 * statistical status, screen adjustment, camera calibration and boundary setup, and network audio
 * bindings. Each delivers either primitive values or one of the setting model objects. No state is
 * kept here.
 */
package us.zoom.zrcsdk.core.rooms.setting;

import java.util.List;

import us.zoom.zrcsdk.core.rooms.setting.model.AdjustScreensRes;
import us.zoom.zrcsdk.core.rooms.setting.model.AudioChannelAndCameraBindInfo;
import us.zoom.zrcsdk.core.rooms.setting.model.AudioCheckupInfo;
import us.zoom.zrcsdk.core.rooms.setting.model.CameraBoundaryConfigurationInfo;
import us.zoom.zrcsdk.core.rooms.setting.model.CompanionZRDeviceUpdateNot;
import us.zoom.zrcsdk.core.rooms.setting.model.Device;
import us.zoom.zrcsdk.core.rooms.setting.model.DiagnosticInfo;
import us.zoom.zrcsdk.core.rooms.setting.model.DirectorCalibrationNot;
import us.zoom.zrcsdk.core.rooms.setting.model.GenericSettings;
import us.zoom.zrcsdk.core.rooms.setting.model.HardwareStatus;
import us.zoom.zrcsdk.core.rooms.setting.model.IntelligentDirectorInfo;
import us.zoom.zrcsdk.core.rooms.setting.model.NetworkAdapterInfo;
import us.zoom.zrcsdk.core.rooms.setting.model.NetworkAudioDevice;
import us.zoom.zrcsdk.core.rooms.setting.model.RoomCapability;
import us.zoom.zrcsdk.core.rooms.setting.model.RoomProfileList;
import us.zoom.zrcsdk.core.rooms.setting.model.ScreenInfos;
import us.zoom.zrcsdk.core.rooms.setting.model.StatisticalInfo;
import us.zoom.zrcsdk.core.rooms.setting.model.VoiceCommandStatus;

/**
 * Sink for Setting service callbacks.
 */
public abstract class SettingServiceSink {

    /**
     * These four list callbacks share the List<Device> payload, covering microphones, speakers,
     * cameras and the COM device list.
     */
    public void onMicrophoneListChanged(List<Device> arrDevices) {}
    public void onSpeakerListChanged(List<Device> arrDevices) {}
    public void onCameraListChanged(List<Device> arrDevices) {}
    public void onUpdateCOMList(List<Device> arrDevices) {}
    public void onCompanionZRDeviceUpdateNotification(CompanionZRDeviceUpdateNot companionZRDeviceUpdate) {}
    /**
     * Each current-device callback pairs the Device with an isFound flag, so an override can tell
     * whether a matching device was reported before it uses info.
     */
    public void onCurrentMicrophoneChanged(boolean isFound, Device info) {}
    public void onCurrentSpeakerChanged(boolean isFound, Device info) {}
    public void onCurrentCameraChanged(boolean isFound, Device info) {}
    /**
     * Volume arrives as a float here, while the microphone and speaker testing notifications below
     * carry an int volume.
     */
    public void onCurrentMicrophoneVolumeChanged(float volume) {}
    public void onCurrentSpeakerVolumeChanged(float volume) {}
    public void onUpdateHardwareStatus(HardwareStatus hardwareStatus) {}
    public void onUpdatedGenericSettings(GenericSettings generic) {}
    public void onUpdateVoiceCommandStatus(VoiceCommandStatus voiceCommandStatus) {}
    public void onUpdateRoomProfileList(RoomProfileList roomProfileList) {}
    public void onUpdateZoomRoomCapability(RoomCapability capability) {}
    public void onCurrentSelectedMicrophoneMuted(boolean isMuted) {}
    public void onMicrophoneTestingNotification(int volume) {}
    public void onMicrophoneRecordingNotification(int status) {}
    public void onSpeakerTestingNotification(int volume, boolean isEnabled) {}
    public void onSpeakerTestingResult(int result, float duration, boolean isStopped) {}
    public void onStatisticalInfoNotification(StatisticalInfo statisticalInfo) {}
    public void onUpdateDiagnosticInfo(DiagnosticInfo diagnosticInfo) {}
    /**
     * The AudioCheckupInfo payload's status can be read against its STATUS_* constants, from IDLE
     * (0) to FAILED_LIKELY (6).
     */
    public void onAudioCheckupNotification(AudioCheckupInfo audioCheckupInfo) {}
    public void onAudioSystemFailureNotification(boolean isDismiss) {}
    public void onScreenInfosNotification(ScreenInfos screenInfos) {}
    /**
     * The response's action field can be matched against the AdjustScreensRes ACTION_* constants
     * to tell start, identify, confirm, cancel and the two confidence steps apart.
     */
    public void onAdjustScreensResponse(AdjustScreensRes response) {}
    public void onZoomPresenceScreenSaverNotification(boolean isRunning) {}
    public void onUpdatedOperationTimeStatusNotification(boolean shouldDimScreen) {}
    public void onDirectorCalibrationNotification(DirectorCalibrationNot directorCalibrationNot) {}
    public void onIntelligentDirectorInfoNotification(IntelligentDirectorInfo info) {}
    /**
     * The info carries the boundary support flag, the configured flag and two raw int codes for
     * capability and enable status.
     */
    public void onCameraBoundaryConfigurationInfoNotification(CameraBoundaryConfigurationInfo info) {}
    public void onChangeWindowsPasswordNotification(int result) {}
    /**
     * Along with the device list, the call passes a virtual device ID, an action int and whether a
     * Dante controller is in use.
     */
    public void onUpdateNetworkAudioDeviceList(String virtualDeviceID, int action, List<NetworkAudioDevice> list, boolean isUsedDanteController) {}
    /**
     * Four binding callbacks share the same List<AudioChannelAndCameraBindInfo> payload, one each
     * for list, bind, unbind and unbind-all results.
     */
    public void onListAudioChannelAndCameraBindInfoNotification(List<AudioChannelAndCameraBindInfo> list) {}
    public void onBindAudioChannelAndCameraNotification(List<AudioChannelAndCameraBindInfo> list) {}
    public void onUnbindAudioChannelAndCameraNotification(List<AudioChannelAndCameraBindInfo> list) {}
    public void onUnbindAllAudioChannelAndCameraConnectionsNotification(List<AudioChannelAndCameraBindInfo> list) {}
    public void onNetworkAdapterUpdateInfo(List<NetworkAdapterInfo> list) {}
    public void onUpdateMicStethoscopeModeEnabledStatus(boolean isEnable) {}
    public void onUpdateSystemAudioEnhancementsMode(int mode) {}
}
