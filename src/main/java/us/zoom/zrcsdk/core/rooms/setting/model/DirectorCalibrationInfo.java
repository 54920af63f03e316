/*
 * Pairs an integer camera layout code with a list of CameraControlInfo entries, both stored as
 * given and printed together by toString.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

import java.util.ArrayList;
import java.util.List;

import us.zoom.zrcsdk.core.rooms.components.camera.model.CameraControlInfo;

public class DirectorCalibrationInfo {
    /**
     * Defaults to 0; the setter accepts any int, so this class does not limit the layout to a
     * known set of codes.
     */
    private int cameraLayout = 0;
    private List<CameraControlInfo> directorCameraInfo = new ArrayList<>();

    public DirectorCalibrationInfo() {
    }

    public int getCameraLayout() {
        return cameraLayout;
    }

    public List<CameraControlInfo> getDirectorCameraInfo() {
        return directorCameraInfo;
    }

    public void setCameraLayout(int cameraLayout) {
        this.cameraLayout = cameraLayout;
    }

    /**
     * Stores the given list reference directly, with no null substitution, unlike the setters in
     * DiagnosticInfo.
     */
    public void setDirectorCameraInfo(List<CameraControlInfo> cameraControlInfoList) {
        this.directorCameraInfo = cameraControlInfoList;
    }

    @Override
    public String toString() {
        return "DirectorCalibrationInfo{" +
                "cameraLayout=" + cameraLayout +
                ", directorCameraInfo=" + directorCameraInfo +
                '}';
    }
}
