/*
 * Describes one binding between a camera and a network audio receive channel: a camera ID, a
 * network device name, a channel name and an rx channel number. The string setters map null to "",
 * and toString logs only the string lengths.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

/**
 * Data for audio channel and camera binding information.
 */
public class AudioChannelAndCameraBindInfo {

    /**
     * The strings start as "" and their setters replace null with "", so the length() calls in
     * toString never meet null.
     */
    private String cameraDeviceID = "";
    private String networkDeviceName = "";
    private String networkChannelName = "";
    private int rxChannelID = 0;

    public String getCameraDeviceID() {
        return cameraDeviceID;
    }

    public String getNetworkDeviceName() {
        return networkDeviceName;
    }

    public String getNetworkChannelName() {
        return networkChannelName;
    }

    public int getRxChannelID() {
        return rxChannelID;
    }

    public void setCameraDeviceID(String cameraDeviceID) {
        this.cameraDeviceID = cameraDeviceID != null ? cameraDeviceID : "";
    }

    public void setNetworkDeviceName(String networkDeviceName) {
        this.networkDeviceName = networkDeviceName != null ? networkDeviceName : "";
    }

    public void setNetworkChannelName(String networkChannelName) {
        this.networkChannelName = networkChannelName != null ? networkChannelName : "";
    }

    public void setRxChannelID(int rxChannelID) {
        this.rxChannelID = rxChannelID;
    }

    @Override
    public String toString() {
        // Only lengths of the three strings are printed; for example, a camera ID of "cam01" shows
        // as [len=5], and the IDs and names themselves never reach the log.
        return "AudioChannelAndCameraBindInfo{" +
                "cameraDeviceID=[len=" + cameraDeviceID.length() + "]" +
                ", networkDeviceName=[len=" + networkDeviceName.length() + "]" +
                ", networkChannelName=[len=" + networkChannelName.length() + "]" +
                ", rxChannelID=" + rxChannelID +
                '}';
    }
}
