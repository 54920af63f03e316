package us.zoom.zrcsdk.core.rooms.setting;

import java.util.List;

import us.zoom.zrcsdk.core.ZRCSDKError;
import us.zoom.zrcsdk.core.rooms.setting.model.CompanionZRDeviceInfo;
import us.zoom.zrcsdk.core.rooms.setting.model.Device;
import us.zoom.zrcsdk.core.rooms.setting.model.NetworkAdapterInfo;
import us.zoom.zrcsdk.core.rooms.setting.model.NetworkAudioChannelInfo;
import us.zoom.zrcsdk.core.rooms.setting.model.NetworkAudioDevice;
import us.zoom.zrcsdk.core.util.SDKLog;

/**
 * This class provides functions to control settings for audio, video and network.
 * For example, adjust microphone volume, speaker volume, select camera and etc.
 * <p>
 * Methods returning int return 0 on success, 2 if the service is not valid and
 * 6 if a parameter is invalid; other values come from the native layer.
 */
public class SettingService {
    private static final String TAG = "SettingService";

    /**
     * Java reference to the registered sink. It is non-null only after a successful
     * registerSinkNative (or briefly while that call runs). It is dropped on successful
     * deregistration or on cleanup.
     */
    private SettingServiceSink mSink = null;
    /**
     * Handle to the native setting object; 0 means "none". It is set only by the constructor and
     * zeroed only by cleanup. Every native call receives it as its first argument.
     */
    private long mNativePtr = 0;

    /**
     * A nativePtr of 0 yields a service whose every method reports the invalid-service result (2,
     * null, false or -1) from the start.
     */
    public SettingService(long nativePtr) {
        this.mNativePtr = nativePtr;
    }

    /**
     * Gate called by every public method before touching native code. It is false once cleanup has
     * run, so a cleaned-up instance never reaches native code again.
     */
    public boolean isValid() {
        // Short-circuit so isValidNative is never handed a zero handle.
        if (this.mNativePtr == 0) {
            return false;
        }
        return isValidNative(this.mNativePtr);
    }

    /**
     * Idempotent: a second call, or a call on an instance built with 0, does nothing. mSink needs
     * no clearing then, because registerSink cannot succeed without a valid handle.
     */
    public void cleanup() {
        if (this.mNativePtr != 0) {
            // Deregistration must run before the handle is zeroed. deregisterSink goes through
            // isValid and would return 2 without calling native once mNativePtr is 0.
            if (this.mSink != null) {
                deregisterSink();
            }
            // Zeroed whether or not deregistration succeeded. From here on every method takes its
            // invalid-service branch.
            this.mNativePtr = 0;
            // Cleared unconditionally, because deregisterSink keeps mSink when native
            // deregistration fails.
            this.mSink = null;
        }
    }

    /**
     * Returns false, not an error code, when the service is invalid, so false covers both
     * "invalid" and a native false.
     */
    public boolean triggerTestCallbacks() {
        if(!isValid()) {
            return false;
        }
        return triggerTestCallbacksNative(this.mNativePtr);
    }

    /**
     * register the setting service sink for the audio, video and network callbacks
     *
     * @param sink the implementation of SettingServiceSink
     */
    public int registerSink(SettingServiceSink sink) {
        // The service check comes before the argument check in every method here, so an invalid
        // service returns 2 even when the argument is also bad.
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (sink == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }

        // The field is set before the native call and rolled back below on failure. A second call
        // overwrites the previous sink reference without deregistering it first.
        SettingServiceSink previous = this.mSink;
        this.mSink = sink;
        int result =  registerSinkNative(this.mNativePtr, sink);

        // Any nonzero native result, not just 2 or 6, undoes the assignment. A failed registration
        // therefore leaves the earlier sink in mSink, so cleanup still deregisters it.
        if (result != ZRCSDKError.ZRCSDKERR_SUCCESS) {
            this.mSink = previous;
        }
        return result;
    }

    /**
     * deregister the setting service sink
     */
    public int deregisterSink() {
        // This can be called with no sink registered; the native call is made anyway, and its
        // result is returned as is.
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        int result = deregisterSinkNative(this.mNativePtr);
        // On failure mSink keeps its value, so the Java side still matches a native sink that may
        // remain registered.
        if (result == ZRCSDKError.ZRCSDKERR_SUCCESS) {
            this.mSink = null;
        }
        return result;
    }

    /**
     * get available microphone list
     *
     * @return List of microphone devices
     */
    public List<Device> getMicrophoneList() {
        // null is returned both when the service is invalid and when the native call throws. The
        // log line is the only way to tell these cases apart. The other list and device getters
        // below follow the same rule.
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return null;
        }
        // Only the getters wrap the native call in try/catch. The int-returning setters let any
        // exception from native code reach the caller. catch (Exception) does not catch Errors
        // such as UnsatisfiedLinkError.
        try {
            return getMicrophoneListNative(this.mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in getMicrophoneList", e);
            return null;
        }
    }

    /**
     * get available speaker list
     *
     * @return List of speaker devices
     */
    public List<Device> getSpeakerList() {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return null;
        }
        try {
            return getSpeakerListNative(this.mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in getSpeakerList", e);
            return null;
        }
    }

    /**
     * get available camera list
     *
     * @return List of camera device
     */
    public List<Device> getCameraList() {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return null;
        }
        try {
            return getCameraListNative(this.mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in getCameraList", e);
            return null;
        }
    }

    /**
     * get available companion ZR list
     *
     * @return List of CompanionZRDeviceInfo
     */
    public List<CompanionZRDeviceInfo> getCompanionZRList() {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return null;
        }
        try {
            return getCompanionZRListNative(this.mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in getCompanionZRList", e);
            return null;
        }
    }

    /**
     * get available network audio device list
     *
     * @param virtualDeviceID virtual device ID, null is treated as empty
     * @return List of network audio devices
     */
    public List<NetworkAudioDevice> getNetworkAudioDeviceList(String virtualDeviceID) {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return null;
        }
        // A null ID is sent to native as "" so the native side never receives a null string for
        // this argument. A local copy is used, so the caller's reference is untouched.
        String deviceID = virtualDeviceID;
        if (deviceID == null) {
            deviceID = "";
        }
        try {
            return getNetworkAudioDeviceListNative(this.mNativePtr, deviceID);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in getNetworkAudioDeviceList", e);
            return null;
        }
    }

    /**
     * get current selected microphone device
     *
     * @return Microphone device
     */
    public Device getCurrentMicrophone() {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return null;
        }
        try {
            return getCurrentMicrophoneNative(this.mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in getCurrentMicrophone", e);
            return null;
        }
    }

    /**
     * get current selected speaker device
     *
     * @return Speaker device
     */
    public Device getCurrentSpeaker() {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return null;
        }
        try {
            return getCurrentSpeakerNative(this.mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in getCurrentSpeaker", e);
            return null;
        }
    }

    /**
     * get current selected camera device
     *
     * @return Camera device
     */
    public Device getCurrentCamera() {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return null;
        }
        try {
            return getCurrentCameraNative(this.mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in getCurrentCamera", e);
            return null;
        }
    }

    /**
     * set current microphone device
     *
     * @param microphone Microphone device to select
     */
    public int setCurrentMicrophone(Device microphone) {
        // A null device is rejected with 6 before native is called. Only the reference is checked,
        // not the device's contents.
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (microphone == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }

        return setCurrentMicrophoneNative(this.mNativePtr, microphone);
    }

    /**
     * set current speaker device
     *
     * @param speaker Speaker device to select
     */
    public int setCurrentSpeaker(Device speaker) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (speaker == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }

        return setCurrentSpeakerNative(this.mNativePtr, speaker);
    }

    /**
     * set current camera device
     *
     * @param camera Camera device to select
     */
    public int setCurrentCamera(Device camera) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (camera == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }

        return setCurrentCameraNative(this.mNativePtr, camera);
    }

    /**
     * get current micrphone volume
     *
     * @return volume value, -1 on failure
     */
    public float getMicrophoneVolume() {
        // -1 can never be a real volume, since the setters accept only 0 to 1. A negative result
        // therefore reliably signals failure, and the same holds for getSpeakerVolume.
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return -1.0f;
        }
        try {
            return getMicrophoneVolumeNative(this.mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in getMicrophoneVolume", e);
            return -1.0f;
        }
    }

    /**
     * get current speaker volume
     *
     * @return volume value, -1 on failure
     */
    public float getSpeakerVolume() {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return -1.0f;
        }
        try {
            return getSpeakerVolumeNative(this.mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in getSpeakerVolume", e);
            return -1.0f;
        }
    }

    /**
     * set current micphone volume
     *
     * @param volume Microphone volume value, from 0 to 1.0
     */
    public int setMicrophoneVolume(float volume) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // Both ends are inclusive: 0 and 1.0 pass, while 1.01 or -0.5 return 6 without calling
        // native.
        if (volume < 0 || volume > 1) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return setMicrophoneVolumeNative(this.mNativePtr, volume);
    }

    /**
     * set current speaker volume
     *
     * @param volume Speaker volume value, from 0 to 1.0f
     */
    public int setSpeakerVolume(float volume) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (volume < 0 || volume > 1) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return setSpeakerVolumeNative(this.mNativePtr, volume);
    }

    /**
     * set temp speaker volume during meeting
     *
     * @param volume Temp speaker volume value, from 0 to 1
     * @return result, 0 - success; other means failed
     */
    public int setSpeakerTempVolumeInMeeting(float volume) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // Same 0 to 1 inclusive range as setSpeakerVolume. This value goes to a separate native
        // entry point.
        if (volume < 0 || volume > 1) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return setSpeakerTempVolumeInMeetingNative(this.mNativePtr, volume);
    }

    /**
     * test microphone
     *
     * @param start start or stop the test
     */
    public int testMicrophone(boolean start) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return testMicrophoneNative(this.mNativePtr, start);
    }

    /**
     * start to get the microphone volume of a testing session
     *
     * @return result, 0 - success; other means failed
     */
    public int startTestingMicrophoneVolume() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return startTestingMicrophoneVolumeNative(this.mNativePtr);
    }

    /**
     * stop to get the microphone volume of testing
     *
     * @return result, 0 - success; other means failed
     */
    public int stopTestingMicrophoneVolume() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return stopTestingMicrophoneVolumeNative(this.mNativePtr);
    }

    /**
     * Confirm the number of combined microphones
     *
     * @param number the confirmed number, passed to the native layer as is
     */
    public int confirmNumberOfCombinedMicrophone(int number) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return confirmNumberOfCombinedMicrophoneNative(this.mNativePtr, number);
    }

    /**
     * Check whether the current zoom room device can support the option "Acoustic echo cancellation".
     *
     * @return True if device supports acoustic echo cancellation function, false - device does not support or internal error.
     */
    public boolean isSupportAcousticEchoCancellation() {
        // false here means "not supported", "service invalid" or "native threw". Callers cannot
        // tell these apart from the return value. The other isSupport/isAvailable methods below
        // follow the same pattern.
        if (!isValid()) {
            return false;
        }
        try {
            return isSupportAcousticEchoCancellationNative(this.mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in isSupportAcousticEchoCancellation", e);
            return false;
        }
    }

    /**
     * Enable or disable acoustic echo cancellation.
     *
     * @param enable True - enable "acoustic echo cancellation", false - disable
     */
    public int enableAcousticEchoCancellation(boolean enable) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return enableAcousticEchoCancellationNative(this.mNativePtr, enable);
    }

    /**
     * Check whether the current zoom room device can support the option "Advanced noise suppression".
     *
     * @return True if device supports advanced noise suppression function, false - device does not support or internal error.
     */
    public boolean isSupportAdvancedNoiseSuppression() {
        if (!isValid()) {
            return false;
        }
        try {
            return isSupportAdvancedNoiseSuppressionNative(this.mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in isSupportAdvancedNoiseSuppression", e);
            return false;
        }
    }

    /**
     * Gets current advanced noise suppression mode.
     *
     * @return the mode value; -1 means can not get the advanced noise suppression mode.
     */
    public int getCurrentAdvancedNoiseSuppressionMode() {
        // -1 is returned for an invalid service or a native exception. Any other value, including
        // other negatives, is passed through from native unchanged.
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return -1;
        }
        try {
            return getCurrentAdvancedNoiseSuppressionModeNative(this.mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in getCurrentAdvancedNoiseSuppressionMode", e);
            return -1;
        }
    }

    /**
     * Select the advanced noise suppression mode
     *
     * @param mode advanced noise suppression mode
     * @return result, 0 - success; other means failed
     */
    public int selectAdvancedNoiseSuppressionMode(int mode) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return selectAdvancedNoiseSuppressionModeNative(this.mNativePtr, mode);
    }

    /**
     * Enable or disable microphone hardware troubleshooting.
     *
     * @param enable True - enable "microphone hardware troubleshooting", false - disable
     */
    public int enableMicrophoneHardwareTroubleshooting(boolean enable) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return enableMicrophoneHardwareTroubleshootingNative(this.mNativePtr, enable);
    }

    /**
     * To check the audio input and output quality of the device.
     *
     * @param command command id
     * @return result, 0 - success; other means failed
     */
    public int audioCheckup(int command) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return audioCheckupNative(this.mNativePtr, command);
    }

    /**
     * Check whether the audio framing feature is supported and available.
     *
     * @return True means available; false means feature not available.
     */
    public boolean isAudioFramingAvailable() {
        if (!isValid()) {
            return false;
        }
        try {
            return isAudioFramingAvailableNative(this.mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in isAudioFramingAvailable", e);
            return false;
        }
    }

    /**
     * Enable or disable the audio framing feature.
     *
     * @param enable True means enable audio framing; false means disable audio framing.
     * @return result, 0 - sucess; other means failed
     */
    public int enableAudioFraming(boolean enable) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return enableAudioFramingNative(this.mNativePtr, enable);
    }

    /**
     * Enable or disable AICVC.
     *
     * @param enable True means enable the voice command; false means disable the voice command.
     * @return result, 0 - success; other means failed
     */
    public int enableVoiceCommand(boolean enable) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return enableVoiceCommandNative(this.mNativePtr, enable);
    }

    /**
     * Close the active AICVC session.
     *
     * @return result, 0 - success; other means failed
     */
    public int closeAICVoiceCommandSession() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return closeAICVoiceCommandSessionNative(this.mNativePtr);
    }

    /**
     * Mute or unmute the voice command playback.
     *
     * @return result, 0 - success; other means failed
     */
    public int muteAICVoiceCommandPlayback(boolean enable) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return muteAICVoiceCommandPlaybackNative(this.mNativePtr, enable);
    }


    /**
     * start testing speak to play test audio music
     *
     * @return result, 0 - success; other means failed
     */
    public int startTestingSpeaker() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return startTestingSpeakerNative(this.mNativePtr);
    }

    /**
     * stop testing speaker to play test audio music
     *
     * @return result, 0 - success; other means failed
     */
    public int stopTestingSpeaker() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return stopTestingSpeakerNative(this.mNativePtr);
    }

    /**
     * Check whether the spatial audio is supported and available.
     *
     * @return True means available; false means not available.
     */
    public boolean isSpatialAudioAvailable() {
        if (!isValid()) {
            return false;
        }
        try {
            return isSpatialAudioAvailableNative(this.mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in isSpatialAudioAvailable", e);
            return false;
        }
    }

    /**
     * Enable or disable spatial audio feature.
     *
     * @param enabled True means to enable feature; false means to disable.
     * @return result, 0 - success; other means failed
     */
    public int enableSpatialAudio(boolean enabled) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return enableSpatialAudioNative(this.mNativePtr, enabled);
    }

    /**
     * Select or unselect camera in multiple camera list.
     *
     * @param deviceID The camera device ID.
     * @param enabled True means to select camera; false means to unselect camera.
     * @param czrDeviceId The companion ZR device ID, null is treated as empty.
     * @return result, 0 - success; other means failed
     */
    public int selectMultipleCamera(String deviceID, boolean enabled, String czrDeviceId) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // deviceID is required and returns 6 when null. czrDeviceId, by contrast, is optional and
        // defaulted below.
        if (deviceID == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }

        // A null companion ID becomes "" before the native call. setCameraCOMId and
        // setCameraDisplayName apply the same default.
        if (czrDeviceId == null) {
            czrDeviceId = "";
        }
        return selectMultipleCameraNative(this.mNativePtr, deviceID, enabled, czrDeviceId);
    }

    /**
     * Select or unselect a camera for intelligent director.
     *
     * @param deviceID The camera device ID.
     * @param enabled True means to select the camera; false means to unselect the camera.
     * @return result, 0 - success; other means failed
     */
    public int selectIntelligentDirectorCamera(String deviceID, boolean enabled) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (deviceID == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return selectIntelligentDirectorCameraNative(this.mNativePtr, deviceID, enabled);
    }

    /**
     * Calibrate the intelligent director camera and confirm/cancel the calibration.
     *
     * @param action The action to take.
     * @param deviceID The camera device ID, null is treated as empty.
     * @param boundary Adjusted boundary.
     * @param value New value for the boundary.
     * @return result, 0 - success; other means failed
     */
    public int calibrateIntelligentDirectorMode(int action, String deviceID, int boundary, int value) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // Unlike the other camera methods, a null deviceID here is not rejected. It is sent to
        // native as "".
        if (deviceID == null) {
            deviceID = "";
        }
        return calibrateIntelligentDirectorModeNative(this.mNativePtr, action, deviceID, boundary, value);
    }

    /**
     * Set new COM ID value for the camera
     *
     * @param deviceID The camera device ID
     * @param newComId New COM ID value
     * @param czrDeviceId The companion ZR device ID, null is treated as empty.
     * @return result, 0 - succesful; other means failed.
     */
    public int setCameraCOMId(String deviceID, int newComId, String czrDeviceId) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (deviceID == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }

        if (czrDeviceId == null) {
            czrDeviceId = "";
        }
        return setCameraCOMIdNative(this.mNativePtr, deviceID, newComId, czrDeviceId);
    }

    /**
     * Change the camera's display name.
     *
     * @param deviceID The camera device ID.
     * @param displayName The new display name.
     * @param czrDeviceId The companion ZR device ID, null is treated as empty.
     * @return result, 0 - succesful; other means failed.
     */
    public int setCameraDisplayName(String deviceID, String displayName, String czrDeviceId) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // Both strings must be non-null. Empty strings are not rejected and go to native
        // unchanged.
        if (deviceID == null || displayName == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }

        if (czrDeviceId == null) {
            czrDeviceId = "";
        }
        return setCameraDisplayNameNative(this.mNativePtr, deviceID, displayName, czrDeviceId);
    }

    /**
     * Select new room profile for activation.
     *
     * @param profileID The ID of the profile to be selected.
     * @param profileName The name of the profile to be selected.
     * @return result, 0 - success; other means failed
     */
    public int selectRoomProfile(String profileID, String profileName) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (profileID == null || profileName == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return selectRoomProfileNative(this.mNativePtr, profileID, profileName);
    }

    /**
     * Enable or Disable the statistical information collection.
     *
     * @param enable True - enable the statistical information collection, false - disable
     * @return result, 0 - success; other means failed
     */
    public int enableStatisticalInfo(boolean enable) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return enableStatisticalInfoNative(this.mNativePtr, enable);
    }

    /**
     * Start adjusting screens
     *
     * @return 0 success; other means failed.
     */
    public int startAdjustZRScreens() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return startAdjustZRScreensNative(this.mNativePtr);
    }

    /**
     * restart adjusting screens
     *
     * @return 0 success; other means failed.
     */
    public int startOverAdjustZRScreens() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return startOverAdjustZRScreensNative(this.mNativePtr);
    }

    /**
     * identify the ZR confidence monitor position
     *
     * @param positionOfConfidenceMonitor position of the confidence monitor.
     * @return 0 success; other means failed.
     */
    public int identifyZRConfidenceMonitor(int positionOfConfidenceMonitor) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return identifyZRConfidenceMonitorNative(this.mNativePtr, positionOfConfidenceMonitor);
    }

    /**
     * Identify ZR Screens.
     *
     * @param currentScreen the screen to be identified.
     * @param positionOfCurrentScreen position of that screen.
     * @return 0 success; other means failed.
     */
    public int identifyZRScreens(int currentScreen, int positionOfCurrentScreen) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return identifyZRScreensNative(this.mNativePtr, currentScreen, positionOfCurrentScreen);
    }

    /**
     * confirm adjust ZR screens
     *
     * @return 0 success; other means failed.
     */
    public int confirmAdjustZRScreens() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return confirmAdjustZRScreensNative(this.mNativePtr);
    }

    /**
     * cancel the screen adjustment of ZR
     *
     * @return 0 success; other means failed.
     */
    public int cancelAdjustZRScreens() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return cancelAdjustZRScreensNative(this.mNativePtr);
    }

    /**
     * turn the CEC screens on or off
     *
     * @param enable true to turn the screens on
     * @return 0 success; other means failed.
     */
    public int turnCECScreensOn(boolean enable) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return turnCECScreensOnNative(this.mNativePtr, enable);
    }

    /**
     * refresh the diagnostic information.
     *
     * @return 0 success; other means failed.
     */
    public int refreshDiagnosticInfo() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return refreshDiagnosticInfoNative(this.mNativePtr);
    }

    /**
     * get the user name of current account.
     *
     * @return the user name of windows IoT account
     */
    public String getWindowsIoTAccountName() {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return null;
        }
        try {
            return getWindowsIoTAccountNameNative(this.mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in getWindowsIoTAccountName", e);
            return null;
        }
    }

    /**
     * change the password of Windows IoT.
     *
     * @param old_password current password.
     * @param new_password new password value.
     * @return 0 success; other means failed.
     */
    public int changeWindowsPassword(String old_password, String new_password) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // Only null is rejected. Empty passwords are passed to native as given.
        if (old_password == null || new_password == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return changeWindowsPasswordNative(this.mNativePtr, old_password, new_password);
    }


    /**
     * Request the list of virtual audio devices.
     *
     * @param virtualDeviceID The virtual device ID.
     * @param deviceType The device type.
     * @return result, 0 - success; other means failed
     */
    public int listVirtualAudioDevices(String virtualDeviceID, int deviceType) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (virtualDeviceID == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return listVirtualAudioDevicesNative(this.mNativePtr, virtualDeviceID, deviceType);
    }

    /**
     * Select a network audio device channel for the virtual audio device.
     *
     * @param virtualDeviceID The virtual device ID.
     * @param deviceType The device type.
     * @param networkDeviceID The network device ID.
     * @param channel The channel to be selected.
     * @return result, 0 - success; other means failed
     */
    public int selectVirtualAudioDevice(String virtualDeviceID, int deviceType, String networkDeviceID, NetworkAudioChannelInfo channel) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        // Only the two ID strings are checked. channel goes to native as given, as it does in
        // unselectVirtualAudioDevice.
        if (virtualDeviceID == null || networkDeviceID == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return selectVirtualAudioDeviceNative(this.mNativePtr, virtualDeviceID, deviceType, networkDeviceID, channel);
    }

    /**
     * Unselect a network audio device channel for the virtual audio device.
     *
     * @param virtualDeviceID The virtual device ID.
     * @param deviceType The device type.
     * @param networkDeviceID The network device ID.
     * @param channel The channel to be unselected.
     * @return result, 0 - success; other means failed
     */
    public int unselectVirtualAudioDevice(String virtualDeviceID, int deviceType, String networkDeviceID, NetworkAudioChannelInfo channel) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (virtualDeviceID == null || networkDeviceID == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return unselectVirtualAudioDeviceNative(this.mNativePtr, virtualDeviceID, deviceType, networkDeviceID, channel);
    }

    /**
     * Identify a network audio device.
     *
     * @param virtualDeviceID The virtual device ID.
     * @param deviceType The device type.
     * @param networkDeviceID The network device ID.
     * @return result, 0 - success; other means failed
     */
    public int identifyVirtualAudioDevice(String virtualDeviceID, int deviceType, String networkDeviceID) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (virtualDeviceID == null || networkDeviceID == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return identifyVirtualAudioDeviceNative(this.mNativePtr, virtualDeviceID, deviceType, networkDeviceID);
    }

    /**
     * Enable or disable to use Dante Controller.
     *
     * @param virtualDeviceID The virtual device ID.
     * @param deviceType The device type.
     * @param isUsedDanteController True to use Dante Controller; false otherwise.
     * @return result, 0 - success; other means failed
     */
    public int useDanteController(String virtualDeviceID, int deviceType, boolean isUsedDanteController) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (virtualDeviceID == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        return useDanteControllerNative(this.mNativePtr, virtualDeviceID, deviceType, isUsedDanteController);
    }


    /**
     * Check if dante controller is used
     *
     * @param virtualDeviceID The virtual device ID.
     * @return True dante controller is used, False dante controller is not used
     */
    public boolean isUseDanteController(String virtualDeviceID) {
        if (!isValid()) {
            return false;
        }
        // A null ID returns false without logging, which is the same result as "not used", an
        // invalid service or a native exception.
        if (virtualDeviceID == null) {
            return false;
        }

        try {
            return isUseDanteControllerNative(this.mNativePtr, virtualDeviceID);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in isUseDanteController", e);
            return false;
        }
    }


    /**
     * Query the audio channel and camera binding info.
     *
     * @return result, 0 - success; other means failed
     */
    public int listAudioChannelAndCameraBindInfo() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return listAudioChannelAndCameraBindInfoNative(this.mNativePtr);
    }

    /**
     * Bind camera to audio channel
     *
     * @param deviceId the device ID of video
     * @param channel the rx channel number of audio channel
     * @return result, 0 - success; other means failed
     */
    public int bindCameraToAudioChannel(String deviceId, int channel) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        // Null is rejected with 6. The channel number is not range-checked here.
        if(deviceId == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }

        return bindCameraToAudioChannelNative(this.mNativePtr, deviceId, channel);
    }

    /**
     * Unbind camera from audio channel
     *
     * @param deviceId the device ID of video
     * @return result, 0 - success; other means failed
     */
    public int unbindCameraFromAudioChannel(String deviceId) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if(deviceId == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }

        return unbindCameraFromAudioChannelNative(this.mNativePtr, deviceId);
    }

    /**
     * Unbind audio channel from camera
     *
     * @param channel the rx audio channel number
     * @return result, 0 - success; other means failed
     */
    public int unbindAudioChannelFromCamera(int channel) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return unbindAudioChannelFromCameraNative(this.mNativePtr, channel);
    }

    /**
     * Unbind all the audio and camera bindings.
     *
     * @return result, 0: success; other: failed
     */
    public int unbindAllAudioChannelAndCameraConnections() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return unbindAllAudioChannelAndCameraConnectionsNative(this.mNativePtr);
    }

    /**
     * Save new name for selected companion ZR.
     *
     * @param deviceId The device id of ZR.
     * @param newDeviceName New name of device.
     * @return result, 0: success; other: failed
     */
    public int renameCompanionZR(String deviceId, String newDeviceName) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if (deviceId == null || newDeviceName == null) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }

        return renameCompanionZRNative(this.mNativePtr, deviceId, newDeviceName);
    }

    /**
     * Get the list of all network adapters.
     *
     * @return the list of the info for all network adapters
     */
    public List<NetworkAdapterInfo> getNetWorkAdapterInfo() {
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return null;
        }
        try {
            return getNetWorkAdapterInfoNative(this.mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in getNetWorkAdapterInfo", e);
            return null;
        }
    }

    /**
     * Gets current system audio enhancements mode.
     *
     * @return the mode value; -1 means can not get the audio enhancements mode.
     */
    public int getCurrentSystemAudioEnhancementsMode() {
        // -1 is the failure result for an invalid service or a native exception. Other values come
        // from native unchanged.
        if (!isValid()) {
            SDKLog.e(TAG, "Service is not valid");
            return -1;
        }
        try {
            return getCurrentSystemAudioEnhancementsModeNative(this.mNativePtr);
        } catch (Exception e) {
            SDKLog.e(TAG, "Exception in getCurrentSystemAudioEnhancementsMode", e);
            return -1;
        }
    }

    /**
     * Select the system audio enhancements mode
     *
     * @param mode system audio enhancements mode
     * @return result, 0 - success; other means failed
     */
    public int selectSystemAudioEnhancementsMode(int mode) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return selectSystemAudioEnhancementsModeNative(this.mNativePtr, mode);
    }

    /**
     * enable or disable multi camera only mode.
     *
     * @param enable true to enable, false to disable
     * @return 0 success; other failed.
     */
    public int enableMultiCameraOnlyMode(boolean enable) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        return enableMultiCameraOnlyModeNative(this.mNativePtr, enable);
    }

    /**
     * Every native method takes the handle as its first argument. All callers pass mNativePtr only
     * after isValid() has returned true, so none of these is reached with a zero handle.
     */
    private native boolean isValidNative(long nativePtr);

    private native boolean triggerTestCallbacksNative(long nativePtr);

    private native int registerSinkNative(long nativePtr, SettingServiceSink sink);

    private native int deregisterSinkNative(long nativePtr);

    private native List<Device> getMicrophoneListNative(long nativePtr);

    private native List<Device> getSpeakerListNative(long nativePtr);

    private native List<Device> getCameraListNative(long nativePtr);

    private native List<CompanionZRDeviceInfo> getCompanionZRListNative(long nativePtr);

    private native List<NetworkAudioDevice> getNetworkAudioDeviceListNative(long nativePtr, String virtualDeviceID);

    private native Device getCurrentMicrophoneNative(long nativePtr);

    private native Device getCurrentSpeakerNative(long nativePtr);

    private native Device getCurrentCameraNative(long nativePtr);

    private native int setCurrentMicrophoneNative(long nativePtr, Device microphone);

    private native int setCurrentSpeakerNative(long nativePtr, Device speaker);

    private native int setCurrentCameraNative(long nativePtr, Device camera);
    
    private native float getMicrophoneVolumeNative(long nativePtr);

    private native float getSpeakerVolumeNative(long nativePtr);

    private native int setMicrophoneVolumeNative(long nativePtr, float volume);

    private native int setSpeakerVolumeNative(long nativePtr, float volume);

    private native int setSpeakerTempVolumeInMeetingNative(long nativePtr, float volume);

    private native int testMicrophoneNative(long nativePtr, boolean start);

    private native int startTestingMicrophoneVolumeNative(long nativePtr);

    private native int stopTestingMicrophoneVolumeNative(long nativePtr);

    private native int confirmNumberOfCombinedMicrophoneNative(long nativePtr, int number);

    private native boolean isSupportAcousticEchoCancellationNative(long nativePtr);

    private native int enableAcousticEchoCancellationNative(long nativePtr, boolean enable);

    private native boolean isSupportAdvancedNoiseSuppressionNative(long nativePtr);

    private native int getCurrentAdvancedNoiseSuppressionModeNative(long nativePtr);

    private native int selectAdvancedNoiseSuppressionModeNative(long nativePtr, int mode);

    private native int enableMicrophoneHardwareTroubleshootingNative(long nativePtr, boolean enable);

    private native int audioCheckupNative(long nativePtr, int command);

    private native boolean isAudioFramingAvailableNative(long nativePtr);

    private native int enableAudioFramingNative(long nativePtr, boolean enable);

    private native int enableVoiceCommandNative(long nativePtr, boolean enable);

    private native int closeAICVoiceCommandSessionNative(long nativePtr);

    private native int muteAICVoiceCommandPlaybackNative(long nativePtr, boolean enable);

    private native int startTestingSpeakerNative(long nativePtr);

    private native int stopTestingSpeakerNative(long nativePtr);

    private native boolean isSpatialAudioAvailableNative(long nativePtr);

    private native int enableSpatialAudioNative(long nativePtr, boolean enabled);

    private native int selectMultipleCameraNative(long nativePtr, String deviceID, boolean enabled, String czrDeviceId);

    private native int selectIntelligentDirectorCameraNative(long nativePtr, String deviceID, boolean enabled);

    private native int calibrateIntelligentDirectorModeNative(long nativePtr, int action, String deviceID, int boundary, int value);

    private native int setCameraCOMIdNative(long nativePtr, String deviceID, int newComId, String czrDeviceId);

    private native int setCameraDisplayNameNative(long nativePtr, String deviceID, String displayName, String czrDeviceId);

    private native int selectRoomProfileNative(long nativePtr, String profileID, String profileName);

    private native int enableStatisticalInfoNative(long nativePtr, boolean enable);

    private native int startAdjustZRScreensNative(long nativePtr);

    private native int startOverAdjustZRScreensNative(long nativePtr);

    private native int identifyZRConfidenceMonitorNative(long nativePtr, int positionOfConfidenceMonitor);

    private native int identifyZRScreensNative(long nativePtr, int currentScreen, int positionOfCurrentScreen);

    private native int confirmAdjustZRScreensNative(long nativePtr);

    private native int cancelAdjustZRScreensNative(long nativePtr);

    private native int turnCECScreensOnNative(long nativePtr, boolean enable);

    private native int refreshDiagnosticInfoNative(long nativePtr);

    private native String getWindowsIoTAccountNameNative(long nativePtr);

    private native int changeWindowsPasswordNative(long nativePtr, String old_password, String new_password);

    private native int listVirtualAudioDevicesNative(long nativePtr, String virtualDeviceID, int deviceType);

    private native int selectVirtualAudioDeviceNative(long nativePtr, String virtualDeviceID, int deviceType, String networkDeviceID, NetworkAudioChannelInfo channel);

    private native int unselectVirtualAudioDeviceNative(long nativePtr, String virtualDeviceID, int deviceType, String networkDeviceID, NetworkAudioChannelInfo channel);

    private native int identifyVirtualAudioDeviceNative(long nativePtr, String virtualDeviceID, int deviceType, String networkDeviceID);

    private native int useDanteControllerNative(long nativePtr, String virtualDeviceID, int deviceType, boolean isUsedDanteController);

    private native boolean isUseDanteControllerNative(long nativePtr, String virtualDeviceID);

    private native int listAudioChannelAndCameraBindInfoNative(long nativePtr);

    private native int bindCameraToAudioChannelNative(long nativePtr, String deviceId, int channel);

    private native int unbindCameraFromAudioChannelNative(long nativePtr, String deviceId);

    private native int unbindAudioChannelFromCameraNative(long nativePtr, int channel);

    private native int unbindAllAudioChannelAndCameraConnectionsNative(long nativePtr);

    private native int renameCompanionZRNative(long nativePtr, String deviceId, String newDeviceName);

    private native List<NetworkAdapterInfo> getNetWorkAdapterInfoNative(long nativePtr);

    private native int getCurrentSystemAudioEnhancementsModeNative(long nativePtr);

    private native int selectSystemAudioEnhancementsModeNative(long nativePtr, int mode);

    private native int enableMultiCameraOnlyModeNative(long nativePtr, boolean enable);
}
