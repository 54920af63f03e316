/*
 * Holds one network audio device's state code, channel list, ID, name and identifiable flag as a
 * mutable value object. The constructor and the setters for the list and the two strings replace
 * null with an empty list or an empty string, so these fields are never null and toString can call
 * size() and length() without checks.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

import java.util.ArrayList;
import java.util.List;

public class NetworkAudioDevice {
    private int state;
    private List<NetworkAudioChannelInfo> channels;
    private String ID;
    private String name;
    private boolean identifiable;
    /**
     * The STATE_ constants run from 0 to 6; setState stores any int, and nothing in this class
     * compares it against them.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_AVAILABLE = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;
    public static final int STATE_DISCONNECTED = 4;
    public static final int STATE_ERROR = 5;
    public static final int STATE_OCCUPIED = 6;

    public NetworkAudioDevice() {
        this.state = STATE_NONE;
        this.channels = new ArrayList<>();
        this.ID = "";
        this.name = "";
        this.identifiable = false;
    }

    public int getState() {
        return this.state;
    }

    public List<NetworkAudioChannelInfo> getChannels() {
        return this.channels;
    }

    public String getID() {
        return this.ID;
    }

    public String getName() {
        return this.name;
    }

    public boolean isIdentifiable() {
        return this.identifiable;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes to it
     * show through getChannels.
     */
    public void setChannels(List<NetworkAudioChannelInfo> channels) {
        this.channels = channels != null ? channels : new ArrayList<>();
    }

    public void setID(String ID) {
        this.ID = ID != null ? ID : "";
    }

    public void setName(String name) {
        this.name = name != null ? name : "";
    }

    public void setIdentifiable(boolean identifiable) {
        this.identifiable = identifiable;
    }

    /**
     * Prints only the channel count and the ID and name lengths, so their text never appears; for
     * example, the name "Room A" shows as len=6.
     */
    public String toString() {
        return "NetworkAudioDevice{state=" + this.state + ", channels=[size=" + this.channels.size() + "], ID=[len=" + this.ID.length() + "], name=[len=" + this.name.length() + "], identifiable=" + this.identifiable + '}';
    }
}
