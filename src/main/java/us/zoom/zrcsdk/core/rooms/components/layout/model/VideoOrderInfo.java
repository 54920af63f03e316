/*
 * Mutable holder for video-order state delivered through onVideoOrderNotification, made up of an
 * order type code and three flags: whether a saved order exists, whether the host's order is
 * followed, and whether the saved order is enabled.
 */
package us.zoom.zrcsdk.core.rooms.components.layout.model;

public class VideoOrderInfo {
    /**
     * Defaults to -1, so a fresh instance reports -1 until setType is called.
     */
    private int type = -1;
    private boolean hasSavedOrder = false;
    private boolean isFollowHostOrder = false;
    private boolean isSavedOrderEnabled = false;

    public VideoOrderInfo() {}

    public int getType() {
        return type;
    }

    public boolean hasSavedOrder() {
        return hasSavedOrder;
    }

    public boolean isFollowHostOrder() {
        return isFollowHostOrder;
    }

    public boolean isSavedOrderEnabled() {
        return isSavedOrderEnabled;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHasSavedOrder(boolean hasSavedOrder) {
        this.hasSavedOrder = hasSavedOrder;
    }

    /**
     * The setter name drops the "is" prefix and writes isFollowHostOrder.
     */
    public void setFollowHostOrder(boolean followHostOrder) {
        isFollowHostOrder = followHostOrder;
    }

    public void setSavedOrderEnabled(boolean savedOrderEnabled) {
        isSavedOrderEnabled = savedOrderEnabled;
    }

    @Override
    public String toString() {
        return "VideoOrderInfo{" +
                "type=" + type +
                ", hasSavedOrder=" + hasSavedOrder +
                ", isFollowHostOrder=" + isFollowHostOrder +
                ", isSavedOrderEnabled=" + isSavedOrderEnabled +
                '}';
    }
}
