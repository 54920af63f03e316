/*
 * Describes one network audio channel by state, signal type, device id and channel name; the
 * setters turn null strings into empty ones.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class NetworkAudioChannelInfo {

    public final static int SIGNAL_TYPE_UNKNOWN = -1;
    public final static int SIGNAL_TYPE_MONO = 0;
    public final static int SIGNAL_TYPE_STEREO_LEFT = 1;
    public final static int SIGNAL_TYPE_STEREO_RIGHT = 2;

    /**
     * Defaults to 0 and is stored unchecked; this class defines no constants for its values.
     */
    private int state = 0;
    /**
     * Defaults to 0, which equals SIGNAL_TYPE_MONO rather than SIGNAL_TYPE_UNKNOWN (-1), so a
     * channel never given a signal type reads as mono; setSignalType also accepts ints outside -1
     * to 2.
     */
    private int signalType = 0;
    private String deviceId = "";
    private String channelName = "";

    public NetworkAudioChannelInfo() {
    }

    public int getState() {
        return state;
    }

    public int getSignalType() {
        return signalType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSignalType(int signalType) {
        this.signalType = signalType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = (deviceId != null ? deviceId : "");
    }

    public void setChannelName(String channelName) {
        this.channelName = (channelName != null ? channelName : "");
    }

    @Override
    public String toString() {
        // Both strings print only as lengths; for example a channelName of "Ch 1" shows as
        // channelName=[len=4].
        return "NetworkAudioChannelInfo{" +
                "state=" + state +
                ", signalType=" + signalType +
                ", deviceId=[len=" + deviceId.length() +
                "], channelName=[len=" + channelName.length() + "]" +
                '}';
    }
}
