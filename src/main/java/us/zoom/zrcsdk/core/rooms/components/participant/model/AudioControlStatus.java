/*
 * Holds three audio-control flags behind plain getters and setters, with no checks between them,
 * so any combination can be stored. The constructor sets each flag to false, so a fresh object
 * reports that it can neither request nor be requested for audio control and is not controlling
 * audio.
 */
package us.zoom.zrcsdk.core.rooms.components.participant.model;

public class AudioControlStatus {
    private boolean canIRequestAudioControl;
    private boolean canBeRequestedAudioControl;
    private boolean amIControllingAudio;

    public AudioControlStatus() {
        this.canIRequestAudioControl = false;
        this.canBeRequestedAudioControl = false;
        this.amIControllingAudio = false;
    }

    public boolean isCanIRequestAudioControl() {
        return this.canIRequestAudioControl;
    }

    public boolean isCanBeRequestedAudioControl() {
        return this.canBeRequestedAudioControl;
    }

    public boolean isAmIControllingAudio() {
        return this.amIControllingAudio;
    }

    public void setCanIRequestAudioControl(boolean canIRequestAudioControl) {
        this.canIRequestAudioControl = canIRequestAudioControl;
    }

    public void setCanBeRequestedAudioControl(boolean canBeRequestedAudioControl) {
        this.canBeRequestedAudioControl = canBeRequestedAudioControl;
    }

    public void setAmIControllingAudio(boolean amIControllingAudio) {
        this.amIControllingAudio = amIControllingAudio;
    }

    @Override
    public String toString() {
        // Prints every flag by name, so the full state can be logged in one line.
        return "AudioControlStatus{canIRequestAudioControl=" + this.canIRequestAudioControl + ", canBeRequestedAudioControl=" + this.canBeRequestedAudioControl + ", amIControllingAudio=" + this.amIControllingAudio + '}';
    }
}
