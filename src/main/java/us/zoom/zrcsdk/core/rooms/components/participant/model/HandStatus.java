/*
 * Holds one participant's hand state: a raised flag, a timestamp and a skin tone, starting at
 * false, 0.0 and 0, with setters that store any value unchecked.
 */
package us.zoom.zrcsdk.core.rooms.components.participant.model;

public class HandStatus {
    private boolean handRaised;
    /**
     * Kept as a double; nothing here fixes its unit or origin.
     */
    private double timeStamp;
    private int skinTone;

    public HandStatus() {
        this.handRaised = false;
        this.timeStamp = 0d;
        this.skinTone = 0;
    }

    public boolean isHandRaised() {
        return this.handRaised;
    }

    public double getTimeStamp() {
        return this.timeStamp;
    }

    public int getSkinTone() {
        return this.skinTone;
    }

    public void setHandRaised(boolean handRaised) {
        this.handRaised = handRaised;
    }

    public void setTimeStamp(double timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setSkinTone(int skinTone) {
        this.skinTone = skinTone;
    }

    @Override
    public String toString() {
        // Lists all three fields for logging.
        return "HandStatus{handRaised=" + this.handRaised + ", timeStamp=" + this.timeStamp + ", skinTone=" + this.skinTone + '}';
    }
}
