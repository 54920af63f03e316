/*
 * Mutable value object pairing a camera id with whether a boundary is set for it; defaults are ""
 * and false until the setters run.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

/**
 * Boundary of one camera, as reported with a director calibration (DirectorCalibrationNot).
 */
public class CameraBoundaryInfo {
    private String cameraID = "";
    private boolean boundaryConfigured = false;

    public CameraBoundaryInfo() {
    }

    public String getCameraID() {
        return cameraID;
    }

    public boolean isBoundaryConfigured() {
        return boundaryConfigured;
    }

    /**
     * Null is stored as given, unlike DiagnosticMsg.setMsg which maps it to "".
     */
    public void setCameraID(String cameraID) {
        this.cameraID = cameraID;
    }

    public void setBoundaryConfigured(boolean boundaryConfigured) {
        this.boundaryConfigured = boundaryConfigured;
    }

    @Override
    public String toString() {
        return "CameraBoundaryInfo{" +
                "cameraID='" + cameraID + '\'' +
                ", boundaryConfigured=" + boundaryConfigured +
                '}';
    }
}
