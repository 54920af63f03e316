package us.zoom.zrcsdk.core.rooms.components.audio.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Information about the controlling user's audio device
 */
public class FarEndAudioControllingUserDeviceInfo {

    /**
     * The controlling user's unique identifier.
     */
    private int userID = 0;

    /**
     * The audio mute state
     */
    private boolean muteState = false;

    /**
     * Information on what microphone is in use on the controlling user's device.
     */
    private FarEndAudioDeviceInfo selectedMicrophone = new FarEndAudioDeviceInfo();

    /**
     * Information on what speaker is in use on the controlling user's device.
     */
    private FarEndAudioDeviceInfo selectedSpeaker = new FarEndAudioDeviceInfo();

    /**
     * List of microphones available to select for the controlling user's audio.
     */
    private List<FarEndAudioDeviceInfo> microphones = new ArrayList<>();

    /**
     * List of speakers available to select for the controlling user's audio.
     */
    private List<FarEndAudioDeviceInfo> speakers = new ArrayList<>();

    /**
     * Returns the controlling user's unique identifier.
     *
     * @return The controlling user's unique identifier.
     */
    public int getUserID() {
        // 0 until setUserID is called.
        return userID;
    }

    /**
     * Set the controlling user's unique identifier.
     *
     * @param userID The controlling user's unique identifier.
     */
    public void setUserID(int userID) {
        this.userID = userID;
    }

    /**
     * Returns the audio mute state
     *
     * @return The audio mute state
     */
    public boolean isMuteState() {
        return muteState;
    }

    /**
     * Set the audio mute state
     *
     * @param muteState The audio mute state
     */
    public void setMuteState(boolean muteState) {
        this.muteState = muteState;
    }

    /**
     * Returns information about the microphone currently in use by the controlling user's device.
     *
     * @return Information about the microphone currently in use by the controlling user's device.
     */
    public FarEndAudioDeviceInfo getSelectedMicrophone() {
        return selectedMicrophone;
    }

    /**
     * Set information about the microphone currently in use by the controlling user's device.
     *
     * @param selectedMicrophone Information about the microphone currently in use by the controlling user's device.  Default value used if the input is null.
     */
    public void setSelectedMicrophone(FarEndAudioDeviceInfo selectedMicrophone) {
        // A null argument is replaced with a fresh default FarEndAudioDeviceInfo, so
        // getSelectedMicrophone never returns null and callers may read it without a check.
        this.selectedMicrophone = selectedMicrophone != null ? selectedMicrophone : new FarEndAudioDeviceInfo();
    }

    /**
     * Returns information about the speaker currently in use by the controlling user's device.
     *
     * @return Information about the speaker currently in use by the controlling user's device.
     */
    public FarEndAudioDeviceInfo getSelectedSpeaker() {
        return selectedSpeaker;
    }

    /**
     * Set information about the speaker currently in use by the controlling user's device.
     *
     * @param selectedSpeaker Information about the speaker currently in use by the controlling user's device. Default value used if the input is null.
     */
    public void setSelectedSpeaker(FarEndAudioDeviceInfo selectedSpeaker) {
        // Same null rule as setSelectedMicrophone, so getSelectedSpeaker never returns null.
        this.selectedSpeaker = selectedSpeaker != null ? selectedSpeaker : new FarEndAudioDeviceInfo();
    }

    /**
     * Returns list of microphones available to select for the controlling user's audio.
     *
     * @return List of microphones available to select for the controlling user's audio.
     */
    public List<FarEndAudioDeviceInfo> getMicrophones() {
        // Returns the stored list itself, not a copy. Adding or removing items through it changes
        // this object.
        return microphones;
    }

    /**
     * Set list of microphones available to select for the controlling user's audio.
     *
     * @param microphones List of microphones available to select for the controlling user's audio.  An empty list is used if the input is null.
     */
    public void setMicrophones(List<FarEndAudioDeviceInfo> microphones) {
        // A non-null list is kept by reference, so later changes the caller makes to it show here.
        // Null becomes a new empty ArrayList, so getMicrophones never returns null.
        this.microphones = microphones != null ? microphones : new ArrayList<>();
    }

    /**
     * Returns list of speakers available to select for the controlling user's audio.
     *
     * @return List of speakers available to select for the controlling user's audio.
     */
    public List<FarEndAudioDeviceInfo> getSpeakers() {
        // Returns the stored list itself. Changes through it change this object.
        return speakers;
    }

    /**
     * Set list of speakers available to select for the controlling user's audio.
     *
     * @param speakers List of speakers available to select for the controlling user's audio.  An empty list is used if the input is null.
     */
    public void setSpeakers(List<FarEndAudioDeviceInfo> speakers) {
        // Same rule as setMicrophones: a non-null list is kept by reference, and null becomes an
        // empty ArrayList.
        this.speakers = speakers != null ? speakers : new ArrayList<>();
    }

    @Override
    public String toString() {
        // The nested device infos and both lists are rendered through their own toString, so the
        // output's shape depends on FarEndAudioDeviceInfo.
        return "FarEndAudioControllingUserDeviceInfo{" +
                "userID=" + userID +
                ", muteState=" + muteState +
                ", selectedMicrophone=" + selectedMicrophone +
                ", selectedSpeaker=" + selectedSpeaker +
                ", microphones=" + microphones +
                ", speakers=" + speakers +
                '}';
    }
}
