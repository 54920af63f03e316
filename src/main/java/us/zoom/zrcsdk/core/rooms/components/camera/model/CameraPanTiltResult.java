package us.zoom.zrcsdk.core.rooms.components.camera.model;

/**
 * result and speedPercentage both start at 0, unlike the -1 speed default in CameraControlInfo. A
 * 0 here cannot be told apart from an unset value.
 */
public class CameraPanTiltResult {
    private int result = 0;
    private String deviceID = "";
    private int speedPercentage = 0;

    public CameraPanTiltResult() {}

    /**
     * Gets the result code
     */
    public int getResult() { return result; }

    /**
     * Gets the device ID
     */
    public String getDeviceID() { return deviceID; }

    /**
     * Gets the speed percentage
     */
    public int getSpeedPercentage() { return speedPercentage; }

    /**
     * Sets the result code
     */
    public void setResult(int result) { this.result = result; }

    /**
     * Sets the device ID; null is stored as an empty string
     */
    public void setDeviceID(String deviceID) { this.deviceID = deviceID != null ? deviceID : ""; }

    /**
     * Sets the speed percentage
     */
    public void setSpeedPercentage(int speedPercentage) { this.speedPercentage = speedPercentage; }

    @Override
    public String toString() {
        // deviceID prints as its length only, so "abc" shows as [len=3].
        return "CameraPanTiltResult{" +
                "result=" + result +
                ", deviceID=[len=" + deviceID.length() + "]" +
                ", speedPercentage=" + speedPercentage +
                '}';
    }
}
