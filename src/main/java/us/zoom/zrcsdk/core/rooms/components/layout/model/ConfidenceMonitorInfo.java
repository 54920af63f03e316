/*
 * Mutable holder for confidence-monitor state, namely a layout code and whether shared content is
 * available; it arrives through onConfidenceMonitorNotification.
 */
package us.zoom.zrcsdk.core.rooms.components.layout.model;

public class ConfidenceMonitorInfo {
    /**
     * Starts at -1, so a fresh instance reports -1 until setLayout is called.
     */
    private int layout = -1;
    private boolean isSharedContentAvailable = false;

    public ConfidenceMonitorInfo() {

    }

    public int getLayout() {
        return layout;
    }

    public boolean isSharedContentAvailable() {
        return isSharedContentAvailable;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setSharedContentAvailable(boolean sharedContentAvailable) {
        isSharedContentAvailable = sharedContentAvailable;
    }

    @Override
    public String toString() {
        return "ConfidenceMonitorInfo{" +
                "layout=" + layout +
                ", isSharedContentAvailable=" + isSharedContentAvailable +
                '}';
    }
}
