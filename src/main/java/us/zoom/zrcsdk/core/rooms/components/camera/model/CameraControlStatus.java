package us.zoom.zrcsdk.core.rooms.components.camera.model;

/**
 * Five independent permission flags, all false by default. A status created when
 * FarEndCameraControlInfo receives null therefore grants nothing until each flag is set.
 */
public class CameraControlStatus {
    private boolean canIRequestControl = false;
    private boolean amIControlling = false;
    private boolean canSwitchCamera = false;
    private boolean canMoveCamera = false;
    private boolean canZoomCamera = false;

    public CameraControlStatus() {}

    /**
     * Gets whether I can request control
     */
    public boolean isCanIRequestControl() { return canIRequestControl; }

    /**
     * Gets whether I am currently controlling the camera
     */
    public boolean isAmIControlling() { return amIControlling; }

    /**
     * Gets whether the camera can be switched
     */
    public boolean isCanSwitchCamera() { return canSwitchCamera; }

    /**
     * Gets whether the camera can be moved
     */
    public boolean isCanMoveCamera() { return canMoveCamera; }

    /**
     * Gets whether the camera can be zoomed
     */
    public boolean isCanZoomCamera() { return canZoomCamera; }

    /**
     * Sets whether I can request control
     */
    public void setCanIRequestControl(boolean canIRequestControl) {
        this.canIRequestControl = canIRequestControl;
    }

    /**
     * Sets whether I am controlling the camera
     */
    public void setAmIControlling(boolean amIControlling) { this.amIControlling = amIControlling; }

    /**
     * Sets whether the camera can be switched
     */
    public void setCanSwitchCamera(boolean canSwitchCamera) { this.canSwitchCamera = canSwitchCamera; }

    /**
     * Sets whether the camera can be moved
     */
    public void setCanMoveCamera(boolean canMoveCamera) { this.canMoveCamera = canMoveCamera; }

    /**
     * Sets whether the camera can be zoomed
     */
    public void setCanZoomCamera(boolean canZoomCamera) { this.canZoomCamera = canZoomCamera; }

    @Override
    public String toString() {
        // Every field is a boolean, so the whole state prints as is, with none of the length
        // masking the ID fields elsewhere use.
        return "CameraControlStatus{" +
                "canIRequestControl=" + canIRequestControl +
                ", amIControlling=" + amIControlling +
                ", canSwitchCamera=" + canSwitchCamera +
                ", canMoveCamera=" + canMoveCamera +
                ", canZoomCamera=" + canZoomCamera +
                '}';
    }
}
