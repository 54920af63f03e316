/*
 * Holds four independent video flags: whether a source exists, whether video is being received,
 * whether it is being sent, and whether it can be controlled. All four default to false.
 */
package us.zoom.zrcsdk.core.rooms.components.video.model;

/**
 * Data class for video status information.
 */
public class VideoStatus {

    private boolean hasSource;

    private boolean receiving;

    private boolean sending;

    private boolean canControl;

    public VideoStatus() {
        this.hasSource = false;
        this.receiving = false;
        this.sending = false;
        this.canControl = false;
    }

    /**
     * Takes the four flags as given and rejects no combination, so for example sending can be true
     * while hasSource is false.
     */
    public VideoStatus(boolean hasSource, boolean receiving, boolean sending, boolean canControl) {
        this.hasSource = hasSource;
        this.receiving = receiving;
        this.sending = sending;
        this.canControl = canControl;
    }

    /**
     * Named hasSource rather than isHasSource, and canControl below likewise drops the is prefix,
     * so callers must use these names.
     */
    public boolean hasSource() {
        return hasSource;
    }

    public void setHasSource(boolean hasSource) {
        this.hasSource = hasSource;
    }

    public boolean isReceiving() {
        return receiving;
    }

    public void setReceiving(boolean receiving) {
        this.receiving = receiving;
    }

    public boolean isSending() {
        return sending;
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }

    public boolean canControl() {
        return canControl;
    }

    public void setCanControl(boolean canControl) {
        this.canControl = canControl;
    }

    @Override
    public String toString() {
        return "VideoStatus{" +
                "hasSource=" + hasSource +
                ", receiving=" + receiving +
                ", sending=" + sending +
                ", canControl=" + canControl +
                '}';
    }
}
