/*
 * Checks the CameraControlHelper from the open room's MeetingService, calling each method in its
 * shorter form and, where one exists, in the form with a trailing companion device id. Range
 * checks apply to the preset index, which must be 0 to 2, and to the pan-tilt speed, which must be
 * at least 1. Null checks apply only to the sink and the Device object; ids may be null. Once the
 * room service is closed, the not-valid answer 2 comes before every argument check.
 */
package us.zoom.zrcsdk.core.rooms.components.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import us.zoom.zrcsdk.core.rooms.RoomServiceTestBase;
import us.zoom.zrcsdk.core.rooms.setting.model.Device;

public class CameraControlHelperTest extends RoomServiceTestBase {

    /**
     * Plain string ids, reused across all the calls below.
     */
    private static final String CAMERA = "camera-1";
    private static final String COMPANION = "companion-1";

    private CameraControlHelper camera() {
        return service.getMeetingService().getCameraControlHelper();
    }

    @Test
    public void cameraControl() {
        CameraControlHelper camera = camera();
        assertEquals(0, camera.registerSink(new CameraControlHelperSink() { }));
        assertEquals(0, camera.enableCompanionZRCamera(true, true, COMPANION));
        assertEquals(0, camera.controlLocalCamera(CAMERA, CameraControlHelper.CAMERA_CONTROL_ACTION_LEFT,
                CameraControlHelper.CAMERA_CONTROL_TYPE_START));
        // The four-argument form adds the companion id, and the three-argument form above leaves
        // it out.
        assertEquals(0, camera.controlLocalCamera(CAMERA, CameraControlHelper.CAMERA_CONTROL_ACTION_ZOOM_IN,
                CameraControlHelper.CAMERA_CONTROL_TYPE_STOP, COMPANION));
        assertEquals(0, camera.controlShareCamera(CAMERA, CameraControlHelper.CAMERA_CONTROL_ACTION_UP,
                CameraControlHelper.CAMERA_CONTROL_TYPE_CONTINUE));
        assertEquals(0, camera.controlUserCamera(16778240, CameraControlHelper.CAMERA_CONTROL_ACTION_DOWN,
                CameraControlHelper.CAMERA_CONTROL_TYPE_START));
        assertEquals(0, camera.respondRemoteCameraControlFromUser(16778240, true));
        assertEquals(0, camera.updateLocalCameraPanTilt(50, CAMERA));
        assertEquals(0, camera.updateShareCameraPanTilt(50, CAMERA));
        assertEquals(0, camera.mirrorLocalVideo(true, CAMERA));
        assertEquals(0, camera.mirrorShareVideo(false, CAMERA));
        assertEquals(0, camera.changeSmartCameraMode(CameraControlHelper.SMART_CAMERA_GROUP_FRAMING, CAMERA));
        assertEquals(0, camera.getCameraIntelligentStatus());
        // The boundary is not offered in the current mode, yet enabling it still returns 0.
        assertFalse(camera.canEnableCameraBoundaryInCurrentSmartCameraMode());
        assertEquals(0, camera.enableCameraBoundaryInCurrentSmartCameraMode(true));
        assertEquals(0, camera.setCameraPreset(0, CAMERA));
        assertEquals(0, camera.goToCameraPreset(0, CAMERA));
        assertEquals(0, camera.nameCameraPreset(0, "Front", CAMERA));
        assertEquals(0, camera.setCameraDefaultPosition(0, CAMERA));
        assertEquals(0, camera.cancelCameraDefaultPosition(0, CAMERA));
        assertEquals(0, camera.enableSpeakerSwitching(true));
        assertEquals(0, camera.switchCamera());
        assertEquals(0, camera.switchToCamera(new Device(CAMERA, "Camera")));
        assertEquals(0, camera.switchUserCamera(16778240));
        assertEquals(0, camera.openMultipleCamera(CAMERA, true));
        assertEquals(0, camera.deregisterSink());
    }

    @Test
    public void presetIndexIsZeroToTwo() {
        CameraControlHelper camera = camera();
        // -1 and 3 lie just outside the range 0 to 2, so each of the five preset calls refuses
        // both with 6.
        for (int index : new int[] {-1, 3}) {
            assertEquals(6, camera.setCameraPreset(index, CAMERA, COMPANION));
            assertEquals(6, camera.goToCameraPreset(index, CAMERA, COMPANION));
            assertEquals(6, camera.nameCameraPreset(index, "Front", CAMERA, COMPANION));
            assertEquals(6, camera.setCameraDefaultPosition(index, CAMERA, COMPANION));
            assertEquals(6, camera.cancelCameraDefaultPosition(index, CAMERA, COMPANION));
        }
        // 2, the top of the range, is accepted by all five calls.
        assertEquals(0, camera.setCameraPreset(2, CAMERA, COMPANION));
        assertEquals(0, camera.goToCameraPreset(2, CAMERA, COMPANION));
        assertEquals(0, camera.nameCameraPreset(2, "Back", CAMERA, COMPANION));
        assertEquals(0, camera.setCameraDefaultPosition(2, CAMERA, COMPANION));
        assertEquals(0, camera.cancelCameraDefaultPosition(2, CAMERA, COMPANION));
    }

    @Test
    public void panTiltSpeedMustBeAboveZero() {
        CameraControlHelper camera = camera();
        // Speed 0 is refused by both the local and the share call, and 1 is the lowest speed
        // accepted.
        assertEquals(6, camera.updateLocalCameraPanTilt(0, CAMERA, COMPANION));
        assertEquals(6, camera.updateShareCameraPanTilt(0, CAMERA));
        assertEquals(0, camera.updateLocalCameraPanTilt(1, CAMERA, COMPANION));
        assertEquals(0, camera.updateShareCameraPanTilt(1, CAMERA));
        // No upper bound.
        assertEquals(0, camera.updateLocalCameraPanTilt(150, CAMERA));
    }

    @Test
    public void nullIdsAreAcceptedButANullDeviceIsRefused() {
        CameraControlHelper camera = camera();
        // A null companion id is accepted, and so are the null camera ids below.
        assertEquals(0, camera.enableCompanionZRCamera(false, false, null));
        assertEquals(0, camera.controlLocalCamera(null, CameraControlHelper.CAMERA_CONTROL_ACTION_RIGHT,
                CameraControlHelper.CAMERA_CONTROL_TYPE_START, null));
        assertEquals(0, camera.controlShareCamera(null, CameraControlHelper.CAMERA_CONTROL_ACTION_RIGHT,
                CameraControlHelper.CAMERA_CONTROL_TYPE_STOP));
        assertEquals(0, camera.updateLocalCameraPanTilt(10, null, null));
        assertEquals(0, camera.mirrorLocalVideo(true, null, null));
        assertEquals(0, camera.mirrorShareVideo(true, null));
        assertEquals(0, camera.changeSmartCameraMode(CameraControlHelper.SMART_CAMERA_MANUAL, null, null));
        assertEquals(0, camera.getCameraIntelligentStatus(null));
        // A null preset name is accepted too.
        assertEquals(0, camera.nameCameraPreset(1, null, null, null));
        assertEquals(0, camera.openMultipleCamera(null, false, null));
        // Only the sink and the Device object are refused when null.
        assertEquals(6, camera.registerSink(null));
        assertEquals(6, camera.switchToCamera(null));
    }

    @Test
    public void answersNotValidOnceClosed() {
        CameraControlHelper camera = camera();
        closeRoomService();
        assertEquals(2, camera.registerSink(null));
        assertEquals(2, camera.deregisterSink());
        // While the service is open, index 3 and speed 0 would be refused with 6; after the close
        // they get 2, so the validity check runs first.
        assertEquals(2, camera.setCameraPreset(3, CAMERA));
        assertEquals(2, camera.updateLocalCameraPanTilt(0, CAMERA));
        // In the same way, a null Device gets 2 rather than 6.
        assertEquals(2, camera.switchToCamera(null));
        assertFalse(camera.canEnableCameraBoundaryInCurrentSmartCameraMode());
    }
}
