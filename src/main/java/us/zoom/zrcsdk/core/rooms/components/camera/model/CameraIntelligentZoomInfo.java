package us.zoom.zrcsdk.core.rooms.components.camera.model;

/**
 * Every reference field starts non-null and its setter keeps it that way, as in CameraControlInfo.
 */
public class CameraIntelligentZoomInfo {
    private String deviceID = "";
    private int selectedSmartCameraMode = 0;
    private boolean canControlCamera = false;
    /**
     * Never null. A null set installs a new empty CameraPresetInfo rather than a shared one, so
     * changing one holder's presets cannot affect another's.
     */
    private CameraPresetInfo presetInfo = new CameraPresetInfo();

    public CameraIntelligentZoomInfo() {}

    /**
     * Gets the device ID
     */
    public String getDeviceID() { return deviceID; }

    /**
     * Gets the selected smart camera mode
     */
    public int getSelectedSmartCameraMode() { return selectedSmartCameraMode; }

    /**
     * Gets whether the camera can be controlled
     */
    public boolean isCanControlCamera() { return canControlCamera; }

    /**
     * Gets the preset info
     */
    public CameraPresetInfo getPresetInfo() { return presetInfo; }

    /**
     * Sets the device ID; null is stored as an empty string
     */
    public void setDeviceID(String deviceID) { this.deviceID = deviceID != null ? deviceID : ""; }

    /**
     * Sets the selected smart camera mode
     */
    public void setSelectedSmartCameraMode(int selectedSmartCameraMode) {
        this.selectedSmartCameraMode = selectedSmartCameraMode;
    }

    /**
     * Sets whether the camera can be controlled
     */
    public void setCanControlCamera(boolean canControlCamera) { this.canControlCamera = canControlCamera; }

    /**
     * Sets the preset info; null is replaced by an empty preset info
     */
    public void setPresetInfo(CameraPresetInfo presetInfo) {
        this.presetInfo = presetInfo != null ? presetInfo : new CameraPresetInfo();
    }

    @Override
    public String toString() {
        // deviceID appears only as its length. presetInfo prints in full through its own toString,
        // preset names included.
        return "CameraIntelligentZoomInfo{" +
                "deviceID=[len=" + deviceID.length() + "]" +
                ", selectedSmartCameraMode=" + selectedSmartCameraMode +
                ", canControlCamera=" + canControlCamera +
                ", presetInfo=" + presetInfo +
                '}';
    }
}
