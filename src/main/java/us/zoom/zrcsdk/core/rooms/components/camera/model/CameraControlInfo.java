package us.zoom.zrcsdk.core.rooms.components.camera.model;

/**
 * Mutable holder for one camera's control state. Every reference field starts non-null and its
 * setter keeps it non-null, so getters and toString need no null checks.
 */
public class CameraControlInfo {
    private String deviceID = "";
    private boolean canCurrentCameraBeControlled = false;
    private boolean isOwnVideoMirrored = false;
    /**
     * -1 is the initial "not set" value. The setter does no range check, so callers must tell -1
     * apart from a real speed themselves.
     */
    private int pantiltSpeedPercentage = -1;
    /**
     * Never null. A null set installs a fresh empty CameraPresetInfo, so getCameraPresetInfo()
     * calls can be chained without checks.
     */
    private CameraPresetInfo cameraPresetInfo = new CameraPresetInfo();
    private int smartCameraCapability = 0;
    private int smartCameraMode = 0;

    public CameraControlInfo() {}

    /**
     * Gets the device ID
     */
    public String getDeviceID() { return deviceID; }

    /**
     * Gets whether the current camera can be controlled
     */
    public boolean isCanCurrentCameraBeControlled() { return canCurrentCameraBeControlled; }

    /**
     * Gets whether the local video is mirrored
     */
    public boolean isOwnVideoMirrored() { return isOwnVideoMirrored; }

    /**
     * Gets the pan/tilt speed percentage. Default is -1.
     */
    public int getPantiltSpeedPercentage() { return pantiltSpeedPercentage; }

    /**
     * Gets the camera preset info.
     */
    public CameraPresetInfo getCameraPresetInfo() { return cameraPresetInfo; }

    /**
     * Gets the smart camera capability
     */
    public int getSmartCameraCapability() { return smartCameraCapability; }

    /**
     * Gets the smart camera mode
     */
    public int getSmartCameraMode() { return smartCameraMode; }

    /**
     * Sets the device ID; null is stored as an empty string
     */
    public void setDeviceID(String deviceID) { this.deviceID = deviceID != null ? deviceID : ""; }

    /**
     * Sets whether the current camera can be controlled
     */
    public void setCanCurrentCameraBeControlled(boolean canCurrentCameraBeControlled) {
        this.canCurrentCameraBeControlled = canCurrentCameraBeControlled;
    }

    /**
     * Sets whether the local video is mirrored
     */
    public void setOwnVideoMirrored(boolean ownVideoMirrored) { isOwnVideoMirrored = ownVideoMirrored; }

    /**
     * Sets the pan/tilt speed percentage
     */
    public void setPantiltSpeedPercentage(int pantiltSpeedPercentage) {
        this.pantiltSpeedPercentage = pantiltSpeedPercentage;
    }

    /**
     * Sets the camera preset info; null is replaced by an empty preset info
     */
    public void setCameraPresetInfo(CameraPresetInfo cameraPresetInfo) {
        this.cameraPresetInfo = cameraPresetInfo != null ? cameraPresetInfo : new CameraPresetInfo();
    }

    /**
     * Sets the smart camera capability
     */
    public void setSmartCameraCapability(int smartCameraCapability) {
        this.smartCameraCapability = smartCameraCapability;
    }

    /**
     * Sets the smart camera mode
     */
    public void setSmartCameraMode(int smartCameraMode) {
        this.smartCameraMode = smartCameraMode;
    }

    @Override
    public String toString() {
        return "CameraControlInfo{" +
                "deviceID=[len=" + deviceID.length() + "]" +
                ", canCurrentCameraBeControlled=" + canCurrentCameraBeControlled +
                ", isOwnVideoMirrored=" + isOwnVideoMirrored +
                ", pantiltSpeedPercentage=" + pantiltSpeedPercentage +
                ", smartCameraCapability=" + smartCameraCapability +
                ", smartCameraMode=" + smartCameraMode +
                '}';
    }
}
