/*
 * Receives camera-control callbacks: a subclass instance is passed to
 * CameraControlHelper.registerSink, which rejects null and hands it to native code, and
 * deregisterSink, which cleanup also calls, undoes that registration. Every method here has an
 * empty body, so a subclass overrides only the notifications it needs and the rest are ignored.
 */
package us.zoom.zrcsdk.core.rooms.components.camera;

import java.util.List;

import us.zoom.zrcsdk.core.rooms.components.camera.model.CameraControlInfo;
import us.zoom.zrcsdk.core.rooms.components.camera.model.CameraControlStatus;
import us.zoom.zrcsdk.core.rooms.components.camera.model.CameraIntelligentZoomInfo;
import us.zoom.zrcsdk.core.rooms.components.camera.model.CameraPanTiltResult;
import us.zoom.zrcsdk.core.rooms.components.camera.model.CameraPresetInfo;
import us.zoom.zrcsdk.core.rooms.components.camera.model.FarEndCameraControlInfo;
import us.zoom.zrcsdk.core.rooms.components.camera.model.MirrorSelfVideoRes;
import us.zoom.zrcsdk.core.rooms.components.camera.model.SpeakerSwitchingSettingsInfo;

/**
 * Declared abstract though no method is abstract, so callers must supply a named or anonymous
 * subclass instead of instantiating this type. A callback added here should keep an empty default
 * body so that existing subclasses still compile.
 */
public abstract class CameraControlHelperSink {

    public void onUpdateSpeakerSwitchingSettingsNotification(SpeakerSwitchingSettingsInfo info) {}

    public void onEnableSpeakerSwitchingResult(int result, boolean speakerSwitchingEnabledOnZR) {}

    public void onUpdateCameraIntelligentZoomNotification(CameraIntelligentZoomInfo info) {}

    public void onUpdateMultiCameraEnabled(boolean isMultiCameraEnabled) {}

    public void onUpdateMaxMultiCameraCount(int maxMultiCameraCount) {}

    public void onUpdateMainCameraControlInfo(CameraControlInfo mainCameraControlInfo) {}

    public void onUpdateMultiCameraControlInfos(List<CameraControlInfo> multiCameraControlInfos) {}

    public void onCameraPanTiltResult(CameraPanTiltResult result) {}

    public void onUpdateMeetingUserCameraControlStatus(int userID, CameraControlStatus cameraControlStatus) {}

    public void onFarEndCameraControlNotification(FarEndCameraControlInfo cameraControlInfo) {}

    public void onFarEndCameraCameraControlResult(int result, int type, boolean accept) {}

    public void onTreatedCameraControlRequestNotification(boolean accepted, int userID) {}

    public void onMirrorVideoResult(MirrorSelfVideoRes response) {}

    public void onUpdateCameraPresetInfo(CameraPresetInfo info) {}
}
