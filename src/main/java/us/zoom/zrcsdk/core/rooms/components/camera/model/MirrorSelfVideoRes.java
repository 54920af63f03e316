package us.zoom.zrcsdk.core.rooms.components.camera.model;

public class MirrorSelfVideoRes {
    /**
     * Starts at -1, while CameraPanTiltResult starts its result at 0. Do not assume one default
     * across result types.
     */
    private int result = -1;
    private boolean isMirrored = false;
    private String deviceID = "";
    private String companionZRID = "";

    public MirrorSelfVideoRes() {}

    /**
     * Gets the operation result
     */
    public int getResult() { return result; }

    /**
     * Gets whether the video is currently mirrored
     */
    public boolean isMirrored() { return isMirrored; }

    /**
     * Gets the device ID
     */
    public String getDeviceID() { return deviceID; }

    /**
     * Gets the companion ZR ID
     */
    public String getCompanionZRID() { return companionZRID; }

    /**
     * Sets the operation result
     */
    public void setResult(int result) { this.result = result; }

    /**
     * Sets whether the video is mirrored
     */
    public void setMirrored(boolean mirrored) { isMirrored = mirrored; }

    /**
     * Sets the device ID; null is stored as an empty string
     */
    public void setDeviceID(String deviceID) { this.deviceID = deviceID != null ? deviceID : ""; }

    /**
     * Sets the companion ZR ID; null is stored as an empty string
     */
    public void setCompanionZRID(String companionZRID) {
        this.companionZRID = companionZRID != null ? companionZRID : "";
    }

    @Override
    public String toString() {
        // Both IDs print as lengths only. An empty companionZRID and one set to null both show as
        // [len=0].
        return "MirrorSelfVideoRes{" +
                "result=" + result +
                ", isMirrored=" + isMirrored +
                ", deviceID=[len=" + deviceID.length() + "]" +
                ", companionZRID=[len=" + companionZRID.length() + "]" +
                '}';
    }
}
