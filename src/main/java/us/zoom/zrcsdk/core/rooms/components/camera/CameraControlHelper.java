package us.zoom.zrcsdk.core.rooms.components.camera;

import us.zoom.zrcsdk.core.ZRCSDKError;
import us.zoom.zrcsdk.core.rooms.setting.model.Device;
import us.zoom.zrcsdk.core.util.SDKLog;

/**
 * Camera control bridge to the native layer.
 *
 * Result codes returned without calling native code: 2 when the helper is not valid,
 * 6 for an invalid parameter, 1 when the native call throws.
 */
public class CameraControlHelper {
    private static final String TAG = "CameraControlHelper";
    /**
     * Action codes for the control*Camera methods. No method here checks them; any int goes to
     * native code unchanged.
     */
    public static final int CAMERA_CONTROL_ACTION_LEFT = 0;
    public static final int CAMERA_CONTROL_ACTION_RIGHT = 1;
    public static final int CAMERA_CONTROL_ACTION_UP = 2;
    public static final int CAMERA_CONTROL_ACTION_DOWN = 3;
    public static final int CAMERA_CONTROL_ACTION_ZOOM_IN = 4;
    public static final int CAMERA_CONTROL_ACTION_ZOOM_OUT = 5;

    /**
     * Phase codes for a control*Camera call. Like the action codes, they are not checked here.
     */
    public static final int CAMERA_CONTROL_TYPE_START = 0;
    public static final int CAMERA_CONTROL_TYPE_CONTINUE = 1;
    public static final int CAMERA_CONTROL_TYPE_STOP = 2;

    /**
     * Mode codes for changeSmartCameraMode. The sequence skips 3, and the mode is passed to native
     * code unchecked.
     */
    public static final int SMART_CAMERA_MANUAL = 0;
    public static final int SMART_CAMERA_INTELLIGENT_ZOOM = 1;
    public static final int SMART_CAMERA_GROUP_FRAMING = 2;
    public static final int SMART_CAMERA_MULTI_STREAM = 4;

    /**
     * Handle to the native object; 0 means none. After cleanup it is 0 again, and every call then
     * returns 2 (or false) without reaching native code.
     */
    private long mNativePtr = 0L;
    /**
     * Records only whether a nonzero handle was given at construction. isValid() does not read it;
     * cleanup uses it so teardown runs at most once.
     */
    private boolean mIsValid;

    public CameraControlHelper(long nativePtr) {
        mNativePtr = nativePtr;
        // A helper built with 0 is never usable. isValid() returns false and cleanup does nothing.
        mIsValid = mNativePtr != 0L;
    }

    public boolean isValid() {
        // The zero test comes first, so isValidNative is never called with an empty handle.
        if(this.mNativePtr == 0L) return false;
        return this.isValidNative(this.mNativePtr);
    }

    /**
     * registerSink and deregisterSink are the only methods here that catch exceptions from the
     * native call and turn them into 1. In the other methods such exceptions reach the caller.
     */
    public int registerSink(CameraControlHelperSink sink) {

        // Validity is tested before the sink, so a null sink on an invalid helper returns 2, not
        // 6.
        if(!this.isValid()) {
            SDKLog.e(TAG, "Helper is not valid");
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }
        if(sink == null) {
            SDKLog.e(TAG, "Sink cannot be null");
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }
        int result;
        try {
            result = this.registerSinkNative(this.mNativePtr, sink);
        }
        catch (Exception e) {
            SDKLog.e(TAG, "Failed to register sink");
            // Any Exception from native code becomes result 1. Errors that are not Exceptions
            // still propagate.
            result = 1;
        }
        return result;
    }

    /**
     * Returns 2 once cleanup has cleared the handle, so it must run before the handle is zeroed.
     */
    public int deregisterSink() {

        if(!this.isValid()) {
            SDKLog.e(TAG, "Helper is not valid");
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        int result;
        try {
            result = this.deregisterSinkNative(this.mNativePtr);
        }
        catch (Exception e) {
            SDKLog.e(TAG, "Failed to deregister sink");
            result = 1;
        }
        return result;
    }

    /**	Configure Companion ZR as a Local Camera.
     *
     * @param enable: Whether the Companion ZR can be used as a local camera.
     * @param isManuallySet: Whether the setting is made manually.
     * @param companionZRID: Companion ZR ID. A null value is sent as "".
     * @returns The result code of the operation.
     */
    public int enableCompanionZRCamera(boolean enable, boolean isManuallySet, String companionZRID) {

        // Null is replaced only after the validity check, so native code never receives a null
        // companion ID.
        if(!this.isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        if(companionZRID == null) companionZRID = "";
        return this.enableCompanionZRCameraNative(this.mNativePtr, enable, isManuallySet, companionZRID);
    }

    /**	Execute the direction buttons of Local Camera.
     *
     * @param deviceID: Local Camera ID
     * @param action: 0(CAMERA_CONTROL_ACTION_LEFT)/1(CAMERA_CONTROL_ACTION_RIGHT)/2(CAMERA_CONTROL_ACTION_UP)/3(CAMERA_CONTROL_ACTION_DOWN)/4(CAMERA_CONTROL_ACTION_ZOOM_IN)/5(CAMERA_CONTROL_ACTION_ZOOM_OUT)
     * @param type:	0(CAMERA_CONTROL_TYPE_START)/1(CAMERA_CONTROL_TYPE_CONTINUE)/2(CAMERA_CONTROL_TYPE_STOP)
     * @returns The result code of the operation.
     */


    public int controlLocalCamera(String deviceID, int action, int type) {
        // The short overload sends "" as the companion ID.
        return this.controlLocalCamera(deviceID, action, type, "");
    }

    /**	Execute the direction buttons of Local Camera.
     *
     * @param deviceID: Local Camera ID
     * @param action: 0(CAMERA_CONTROL_ACTION_LEFT)/1(CAMERA_CONTROL_ACTION_RIGHT)/2(CAMERA_CONTROL_ACTION_UP)/3(CAMERA_CONTROL_ACTION_DOWN)/4(CAMERA_CONTROL_ACTION_ZOOM_IN)/5(CAMERA_CONTROL_ACTION_ZOOM_OUT)
     * @param type:	0(CAMERA_CONTROL_TYPE_START)/1(CAMERA_CONTROL_TYPE_CONTINUE)/2(CAMERA_CONTROL_TYPE_STOP)
     * @param companionZRID: Companion ZR ID. A null value is sent as "".
     * @returns The result code of the operation.
     */
    public int controlLocalCamera(String deviceID, int action, int type, String companionZRID) {

        // Neither string reaches native code as null. Action and type are passed through as given.
        if(!this.isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        if(deviceID == null) deviceID = "";
        if(companionZRID == null) companionZRID = "";
        return this.controlLocalCameraNative(this.mNativePtr, deviceID, action, type, companionZRID);
    }

    /**	Execute the direction buttons of Share Camera.
     *
     * @param deviceID: Share Camera ID
     * @param action: 0(CAMERA_CONTROL_ACTION_LEFT)/1(CAMERA_CONTROL_ACTION_RIGHT)/2(CAMERA_CONTROL_ACTION_UP)/3(CAMERA_CONTROL_ACTION_DOWN)/4(CAMERA_CONTROL_ACTION_ZOOM_IN)/5(CAMERA_CONTROL_ACTION_ZOOM_OUT)
     * @param type:	0(CAMERA_CONTROL_TYPE_START)/1(CAMERA_CONTROL_TYPE_CONTINUE)/2(CAMERA_CONTROL_TYPE_STOP)
     * @returns The result code of the operation.
     */

    public int controlShareCamera(String deviceID, int action, int type) {

        if(!this.isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        if(deviceID == null) deviceID = "";
        // No companion ID is passed for the share camera.
        return this.controlShareCameraNative(this.mNativePtr, deviceID, action, type);
    }

    /**	Execute the direction buttons of User Camera.
     *
     * @param userID: User ID
     * @param action: 0(CAMERA_CONTROL_ACTION_LEFT)/1(CAMERA_CONTROL_ACTION_RIGHT)/2(CAMERA_CONTROL_ACTION_UP)/3(CAMERA_CONTROL_ACTION_DOWN)/4(CAMERA_CONTROL_ACTION_ZOOM_IN)/5(CAMERA_CONTROL_ACTION_ZOOM_OUT)
     * @param type:	0(CAMERA_CONTROL_TYPE_START)/1(CAMERA_CONTROL_TYPE_CONTINUE)/2(CAMERA_CONTROL_TYPE_STOP)
     * @returns The result code of the operation.
     */

    public int controlUserCamera(int userID, int action, int type) {

        if(!this.isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        // userID is passed unchecked; there is no invalid-parameter path here.
        return this.controlUserCameraNative(this.mNativePtr, userID, action, type);
    }

    /**	Respond to a camera control request.
     *
     * @param userID: User ID
     * @param accept: Whether the room accepts the request.
     * @returns The result code of the operation.
     */

    public int respondRemoteCameraControlFromUser(int userID, boolean accept) {

        if(!this.isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        return this.respondRemoteCameraControlFromUserNative(this.mNativePtr, userID, accept);
    }

    /**	Set Local Camera's pan tilt.
     *
     * @param speedPercentage: speed in percent, must be positive
     * @param deviceID: Local Camera ID
     * @returns The result code of the operation.
     */

    public int updateLocalCameraPanTilt(int speedPercentage, String deviceID) {
        // The short overload sends "" as the companion ID.
        return this.updateLocalCameraPanTilt(speedPercentage, deviceID, "");
    }

    /**	Set Local Camera's pan tilt.
     *
     * @param speedPercentage: speed in percent, must be positive
     * @param deviceID: Local Camera ID
     * @param companionZRID: Companion ZR ID. A null value is sent as "".
     * @returns The result code of the operation.
     */
    public int updateLocalCameraPanTilt(int speedPercentage, String deviceID, String companionZRID) {

        if(!this.isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        // Speeds of 0 or below return 6 before any null substitution. No upper bound is checked,
        // so 150 is passed on.
        if(speedPercentage <= 0) return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        if(deviceID == null) deviceID = "";
        if(companionZRID == null) companionZRID = "";
        return this.updateLocalCameraPanTiltNative(this.mNativePtr, speedPercentage, deviceID, companionZRID);
    }

    /**	Set Share Camera's pan tilt.
     *
     * @param speedPercentage: speed in percent, must be positive
     * @param deviceID: Share Camera ID
     * @returns The result code of the operation.
     */

    public int updateShareCameraPanTilt(int speedPercentage, String deviceID) {

        if(!this.isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        // Same speed rule as the local camera: 0 or below returns 6.
        if(speedPercentage <= 0) return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        if(deviceID == null) deviceID = "";
        return this.updateShareCameraPanTiltNative(this.mNativePtr, speedPercentage, deviceID);
    }

    /**	Set the selected Local Camera to Mirror Video.
     *
     * @param mirrored: Whether to mirror the video.
     * @param deviceID: Local Camera ID
     * @returns The result code of the operation.
     */
    public int mirrorLocalVideo(boolean mirrored, String deviceID) {
        // The short overload sends "" as the companion ID.
        return mirrorLocalVideo(mirrored, deviceID, "");
    }

    /**	Set the selected Local Camera to Mirror Video.
     *
     * @param mirrored: Whether to mirror the video.
     * @param deviceID: Local Camera ID
     * @param companionZRID: Companion ZR ID. A null value is sent as "".
     * @returns The result code of the operation.
     */

    public int mirrorLocalVideo(boolean mirrored, String deviceID, String companionZRID) {

        if(!this.isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        if(deviceID == null) deviceID = "";
        if(companionZRID == null) companionZRID = "";
        return this.mirrorLocalVideoNative(this.mNativePtr, mirrored, deviceID, companionZRID);
    }

    /**	Set the selected Share Camera to Mirror Video.
     *
     * @param mirrored: Whether to mirror the video.
     * @param deviceID: Share Camera ID
     * @returns The result code of the operation.
     */
    public int mirrorShareVideo(boolean mirrored, String deviceID) {
        if(!this.isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        if(deviceID == null) deviceID = "";
        return this.mirrorShareVideoNative(this.mNativePtr, mirrored, deviceID);
    }

    /** Set the Smart Camera Mode for camera
     *
     * @param mode: 0(SMART_CAMERA_MANUAL)/1(SMART_CAMERA_INTELLIGENT_ZOOM)/2(SMART_CAMERA_GROUP_FRAMING)/4(SMART_CAMERA_MULTI_STREAM)
     * @param deviceID: Camera ID
     * @returns The result code of the operation.
     */
    public int changeSmartCameraMode(int mode, String deviceID) {
        // The short overload sends "" as the companion ID.
        return this.changeSmartCameraMode(mode, deviceID, "");
    }

    /** Set the Smart Camera Mode for camera
     *
     * @param mode: 0(SMART_CAMERA_MANUAL)/1(SMART_CAMERA_INTELLIGENT_ZOOM)/2(SMART_CAMERA_GROUP_FRAMING)/4(SMART_CAMERA_MULTI_STREAM)
     * @param deviceID: Camera ID
     * @param companionZRID: Companion ZR ID. A null value is sent as "".
     * @returns The result code of the operation.
     */
    public int changeSmartCameraMode(int mode, String deviceID, String companionZRID) {

        if(!this.isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        if(deviceID == null) deviceID = "";
        if(companionZRID == null) companionZRID = "";
        // mode is not checked against the SMART_CAMERA_* codes, so 3 is passed on.
        return this.changeSmartCameraModeNative(this.mNativePtr, mode, deviceID, companionZRID);
    }

    /** Get the Smart Camera Mode value of the selected camera.
     *
     * @returns The result code of the operation.
     */

    public int getCameraIntelligentStatus() {
        // The short overload sends "" as the companion ID.
        return this.getCameraIntelligentStatus("");
    }

    /** Get the Smart Camera Mode value of the selected camera.
     *
     * @param companionZRID: Companion ZR ID. A null value is sent as "".
     * @returns The result code of the operation.
     */
    public int getCameraIntelligentStatus(String companionZRID) {
        if(!this.isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        if(companionZRID == null) companionZRID = "";
        // Both a mode value and a result code are returned through this one int.
        return this.getCameraIntelligentStatusNative(this.mNativePtr, companionZRID);
    }

    /** Whether the Tracking Box can be enabled in the current Smart Camera mode.
     *
     * @returns true if it can be enabled, false otherwise or if the helper is not valid.
     */
    public boolean canEnableCameraBoundaryInCurrentSmartCameraMode() {
        // This boolean query reports an invalid helper as false instead of returning 2.
        if(!this.isValid()) return false;
        return this.canEnableCameraBoundaryInCurrentSmartCameraModeNative(this.mNativePtr);
    }

    /** When the Smart Camera is running, the Tracking Box can be enabled to check the currently framed field of view.
     *
     * @param isEnable: Is Enable/Disable
     * @returns The result code of the operation.
     */
    public int enableCameraBoundaryInCurrentSmartCameraMode(boolean isEnable) {
        if(!this.isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        return this.enableCameraBoundaryInCurrentSmartCameraModeNative(this.mNativePtr, isEnable);
    }

    /** Set preset for selected Camera
     *
     * @param index: preset index (0-2)
     * @param deviceID: Local Camera ID
     * @returns The result code of the operation.
     */
    public int setCameraPreset(int index, String deviceID) {
        return setCameraPreset(index, deviceID, "");
    }

    /** Set preset for selected Camera
     *
     * @param index: preset index (0-2)
     * @param deviceID: Local Camera ID
     * @param companionZRID: Companion ZR ID. A null value is sent as "".
     * @returns The result code of the operation.
     */

    public int setCameraPreset(int index, String deviceID, String companionZRID) {

        if(!this.isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        // Preset index must be 0 to 2 inclusive; -1 or 3 returns 6. All five preset methods apply
        // the same range check before touching the strings.
        if(index < 0 || index > 2) return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        if(deviceID == null) deviceID = "";
        if(companionZRID == null) companionZRID = "";
        return this.setCameraPresetNative(this.mNativePtr, index, deviceID, companionZRID);
    }

    /** Go to preset for selected Camera
     *
     * @param index: preset index (0-2)
     * @param deviceID: Local Camera ID
     * @returns The result code of the operation.
     */
    public int goToCameraPreset(int index, String deviceID) {
        return goToCameraPreset(index, deviceID, "");
    }

    /** Go to preset for selected Camera
     *
     * @param index: preset index (0-2)
     * @param deviceID: Local Camera ID
     * @param companionZRID: Companion ZR ID. A null value is sent as "".
     * @returns The result code of the operation.
     */
    public int goToCameraPreset(int index, String deviceID, String companionZRID) {

        if(!this.isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        if(index < 0 || index > 2) return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        if(deviceID == null) deviceID = "";
        if(companionZRID == null) companionZRID = "";
        return this.goToCameraPresetNative(this.mNativePtr, index, deviceID, companionZRID);
    }

    /**	Set name of preset for selected Camera.
     *
     * @param index: preset index (0-2)
     * @param name: preset name
     * @param deviceID: Local Camera ID
     * @returns The result code of the operation.
     */
    public int nameCameraPreset(int index, String name, String deviceID) {
        return nameCameraPreset(index, name, deviceID, "");
    }

    /**	Set name of preset for selected Camera.
     *
     * @param index: preset index (0-2)
     * @param name: preset name
     * @param deviceID: Local Camera ID
     * @param companionZRID: Companion ZR ID. A null value is sent as "".
     * @returns The result code of the operation.
     */
    public int nameCameraPreset(int index, String name, String deviceID, String companionZRID) {

        if(!this.isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        if(index < 0 || index > 2) return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        // A null preset name is sent as "".
        if(name == null) name = "";
        if(deviceID == null) deviceID = "";
        if(companionZRID == null) companionZRID = "";
        return this.nameCameraPresetNative(this.mNativePtr, index, name, deviceID, companionZRID);
    }

    /**	Set preset to be default position for selected Camera.
     *
     * @param index: preset index (0-2)
     * @param deviceID: Local Camera ID
     * @returns The result code of the operation.
     */
    public int setCameraDefaultPosition(int index, String deviceID) {
        return setCameraDefaultPosition(index, deviceID, "");
    }

    /**	Set preset to be default position for selected Camera.
     *
     * @param index: preset index (0-2)
     * @param deviceID: Local Camera ID
     * @param companionZRID: Companion ZR ID. A null value is sent as "".
     * @returns The result code of the operation.
     */
    public int setCameraDefaultPosition(int index, String deviceID, String companionZRID) {

        if(!this.isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        if(index < 0 || index > 2) return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        if(deviceID == null) deviceID = "";
        if(companionZRID == null) companionZRID = "";
        return this.setCameraDefaultPositionNative(this.mNativePtr, index, deviceID, companionZRID);
    }

    /**	Cancel preset to be default position for selected Camera.
     *
     * @param index: preset index (0-2)
     * @param deviceID: Local Camera ID
     * @returns The result code of the operation.
     */
    public int cancelCameraDefaultPosition(int index, String deviceID) {
        return cancelCameraDefaultPosition(index, deviceID, "");
    }

    /**	Cancel preset to be default position for selected Camera.
     *
     * @param index: preset index (0-2)
     * @param deviceID: Local Camera ID
     * @param companionZRID: Companion ZR ID. A null value is sent as "".
     * @returns The result code of the operation.
     */
    public int cancelCameraDefaultPosition(int index, String deviceID, String companionZRID) {

        if(!this.isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        if(index < 0 || index > 2) return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        if(deviceID == null) deviceID = "";
        if(companionZRID == null) companionZRID = "";
        return this.cancelCameraDefaultPositionNative(this.mNativePtr, index, deviceID, companionZRID);
    }

    /** Whether to enable Speaker Switching camera
     *
     * @param enable: enable or disable
     * @returns The result code of the operation.
     */
    public int enableSpeakerSwitching(boolean enable) {
        if(!this.isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        return enableSpeakerSwitchingNative(this.mNativePtr, enable);
    }

    /** Switch the current Local Camera
     *
     * @returns The result code of the operation.
     */
    public int switchCamera() {
        if(!this.isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;

        return switchCameraNative(this.mNativePtr);
    }

    /** Switch to the Local Camera you select
     *
     * @param camera: Local Camera Device
     * @returns The result code of the operation.
     */
    public int switchToCamera(Device camera) {
        if(!this.isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;

        // Unlike the string parameters, a null Device is not replaced with a default; it returns
        // 6.
        if(camera == null) return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;

        return switchToCameraNative(this.mNativePtr, camera);
    }

    /** Switch the current User Camera.
     *
     * @param userID: User ID
     * @returns The result code of the operation.
     */
    public int switchUserCamera(int userID) {
        if(!this.isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;

        return switchUserCameraNative(this.mNativePtr, userID);
    }

    /** Open the camera for multi-camera mode.
     *
     * @param deviceID: Local Camera ID
     * @param open: Open or close the camera
     * @returns The result code of the operation.
     */
    public int openMultipleCamera(String deviceID, boolean open) {
        // The short overload sends "" as the companion ID.
        return openMultipleCamera(deviceID, open, "");
    }

    /** Open the camera for multi-camera mode.
     *
     * @param deviceID: Local Camera ID
     * @param open: Open or close the camera
     * @param companionZRID: Companion ZR ID. A null value is sent as "".
     * @returns The result code of the operation.
     */
    public int openMultipleCamera(String deviceID, boolean open, String companionZRID) {

        if(!this.isValid()) return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        if(deviceID == null) deviceID = "";
        if(companionZRID == null) companionZRID = "";
        return this.openMultipleCameraNative(this.mNativePtr, deviceID, open, companionZRID);
    }

    /** Deregister the sink and release the native pointer */
    public void cleanup() {
        // Both flags must be set, so a second cleanup call, or one on a helper built with 0, does
        // nothing.
        if (this.mIsValid && this.mNativePtr != 0L) {
            // The sink is deregistered while the handle is still set. Zeroing the handle first
            // would make deregisterSink return 2 without reaching native code. Its result is
            // ignored.
            this.deregisterSink();
            // From here on, isValid() returns false and no call reaches native code.
            this.mNativePtr = 0L;
            this.mIsValid = false;
        }
    }

    /** TEST METHOD */
    public boolean triggerTestCallbacks() {
        // Follows the same validity rule as the boolean query: false when the helper is invalid.
        if (!this.isValid()) {
            return false;
        }
        return this.triggerTestCallbacksNative(this.mNativePtr);
    }


    /**
     * Every native method takes the handle as its first argument. The Java wrappers always pass a
     * nonzero handle and non-null strings.
     */
    private native boolean isValidNative(long mNativePtr);
    private native int registerSinkNative(long mNativePtr, CameraControlHelperSink inSink);
    private native int deregisterSinkNative(long mNativePtr);
    private native int enableCompanionZRCameraNative(long mNativePtr, boolean enable, boolean isManuallySet, String companionZRID);
    private native int controlLocalCameraNative(long mNativePtr, String deviceID, int action, int type, String companionZRID);
    private native int controlShareCameraNative(long mNativePtr, String deviceID, int action, int type);
    private native int controlUserCameraNative(long mNativePtr, int userID, int action, int type);
    private native int respondRemoteCameraControlFromUserNative(long mNativePtr, int userID, boolean accept);
    private native int updateLocalCameraPanTiltNative(long mNativePtr, int speedPercentage, String deviceID, String companionZRID);
    private native int updateShareCameraPanTiltNative(long mNativePtr, int speedPercentage, String deviceID);
    private native int mirrorLocalVideoNative(long mNativePtr, boolean mirrored, String deviceID, String companionZRID);
    private native int mirrorShareVideoNative(long mNativePtr, boolean mirrored, String deviceID);
    private native int changeSmartCameraModeNative(long mNativePtr, int mode, String deviceID, String companionZRID);
    private native int getCameraIntelligentStatusNative(long mNativePtr, String companionZRID);
    private native boolean canEnableCameraBoundaryInCurrentSmartCameraModeNative(long mNativePtr);
    private native int enableCameraBoundaryInCurrentSmartCameraModeNative(long mNativePtr, boolean isEnable);
    private native int setCameraPresetNative(long mNativePtr, int index, String deviceID, String companionZRID);
    private native int goToCameraPresetNative(long mNativePtr, int index, String deviceID, String companionZRID);
    private native int nameCameraPresetNative(long mNativePtr, int index, String name, String deviceID, String companionZRID);
    private native int setCameraDefaultPositionNative(long mNativePtr, int index, String deviceID, String companionZRID);
    private native int cancelCameraDefaultPositionNative(long mNativePtr, int index, String deviceID, String companionZRID);
    private native int enableSpeakerSwitchingNative(long mNativePtr, boolean enable);
    private native int switchCameraNative(long mNativePtr);
    private native int switchToCameraNative(long mNativePtr, Device camera);
    private native int switchUserCameraNative(long mNativePtr, int userID);
    private native int openMultipleCameraNative(long mNativePtr, String deviceID, boolean open, String companionZRID);

    /** TEST METHODS */
    private native boolean triggerTestCallbacksNative(long mNativePtr);
}
