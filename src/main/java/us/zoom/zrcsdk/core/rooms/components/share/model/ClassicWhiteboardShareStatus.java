/*
 * Records whether a classic whiteboard is being shared, and the share source ID it uses.
 */
package us.zoom.zrcsdk.core.rooms.components.share.model;

public class ClassicWhiteboardShareStatus {
    private boolean isSharing;
    /**
     * Starts at -1 rather than 0, so an instance whose setShareSourceID was never called reports
     * -1.
     */
    private int shareSourceID = -1;

    public boolean isSharing() {
        return this.isSharing;
    }

    public int getShareSourceID() {
        return this.shareSourceID;
    }

    public void setIsSharing(final boolean isSharing) {
        this.isSharing = isSharing;
    }

    public void setShareSourceID(final int shareSourceID) {
        this.shareSourceID = shareSourceID;
    }

    @Override
    public String toString() {
        return "ClassicWhiteboardShareStatus{isSharing=" + this.isSharing + ", shareSourceID=" + this.shareSourceID + '}';
    }
}
