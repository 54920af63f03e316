/*
 * Records whether the microphone and the camera are disabled as two independent booleans, both
 * false until set, and prints both in toString.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class HardwareStatus {

    /**
     * Because both start false, a fresh HardwareStatus reads as neither mic nor camera disabled.
     */
    private boolean micDisabled = false;
    private boolean cameraDisabled = false;

    public HardwareStatus() {
    }

    public boolean isMicDisabled() {
        return micDisabled;
    }

    public boolean isCameraDisabled() {
        return cameraDisabled;
    }

    public void setMicDisabled(boolean micDisabled) {
        this.micDisabled = micDisabled;
    }

    public void setCameraDisabled(boolean cameraDisabled) {
        this.cameraDisabled = cameraDisabled;
    }

    @Override
    public String toString() {
        return "HardwareStatus{" +
                "micDisabled=" + micDisabled +
                ", cameraDisabled=" + cameraDisabled +
                '}';
    }
}
