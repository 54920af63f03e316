/*
 * Mutable value object for one far-end audio device, filled through its setters and printed by
 * toString for logs.
 */
package us.zoom.zrcsdk.core.rooms.components.audio.model;

/**
 * One audio device (microphone or speaker) on the far-end controlling user's device.
 */
public class FarEndAudioDeviceInfo {

    /**
     * The device's identifier, as passed to selectFarEndAudioMicrophone / selectFarEndAudioSpeaker.
     */
    private String deviceID = "";

    /**
     * Starts as "" but the setters store whatever they get, null included, so readers cannot
     * assume non-null after a set.
     */
    private String deviceName = "";

    /**
     * No range is enforced; any int passed to setVolume is kept.
     */
    private int volume = 0;

    public FarEndAudioDeviceInfo() {
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    @Override
    public String toString() {
        return "FarEndAudioDeviceInfo{" +
                "deviceID='" + deviceID + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", volume=" + volume +
                '}';
    }
}
