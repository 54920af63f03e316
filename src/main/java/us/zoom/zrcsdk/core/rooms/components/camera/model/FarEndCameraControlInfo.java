package us.zoom.zrcsdk.core.rooms.components.camera.model;

/**
 * One far-end camera control event. cameraControlType holds a CameraControlType code; no setter
 * checks it against that set.
 */
public class FarEndCameraControlInfo {
    /**
     * 0 equals CameraControlType.START, so an unset type reads the same as START.
     */
    private int cameraControlType = 0;
    private int userID = 0;
    private String userDisplayName = "";
    private boolean remoteResponse = false;
    /**
     * Never null. A null set installs a new status with every flag false.
     */
    private CameraControlStatus cameraControlStatus = new CameraControlStatus();

    public FarEndCameraControlInfo() {}

    /**
     * Gets the camera control type
     */
    public int getCameraControlType() { return cameraControlType; }

    /**
     * Gets the user ID
     */
    public int getUserID() { return userID; }

    /**
     * Gets the user display name
     */
    public String getUserDisplayName() { return userDisplayName; }

    /**
     * Gets whether this is a remote response
     */
    public boolean isRemoteResponse() { return remoteResponse; }

    /**
     * Gets the camera control status
     */
    public CameraControlStatus getCameraControlStatus() { return cameraControlStatus; }

    /**
     * Sets the camera control type
     */
    public void setCameraControlType(int cameraControlType) { this.cameraControlType = cameraControlType; }

    /**
     * Sets the user ID
     */
    public void setUserID(int userID) { this.userID = userID; }

    /**
     * Sets the user display name; null is stored as an empty string
     */
    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName != null ? userDisplayName : "";
    }

    /**
     * Sets whether this is a remote response
     */
    public void setRemoteResponse(boolean remoteResponse) { this.remoteResponse = remoteResponse; }

    /**
     * Sets the camera control status; null is replaced by a default status
     */
    public void setCameraControlStatus(CameraControlStatus cameraControlStatus) {
        this.cameraControlStatus = cameraControlStatus != null ? cameraControlStatus : new CameraControlStatus();
    }

    @Override
    public String toString() {
        // userDisplayName prints as its length only, so a 5-character name shows as [len=5]. The
        // nested status prints in full.
        return "FarEndCameraControlInfo{" +
                "cameraControlType=" + cameraControlType +
                ", userID=" + userID +
                ", userDisplayName=[len=" + userDisplayName.length() + "]" +
                ", remoteResponse=" + remoteResponse +
                ", cameraControlStatus=" + cameraControlStatus +
                '}';
    }
}
