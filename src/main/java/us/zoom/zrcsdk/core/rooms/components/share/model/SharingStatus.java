/*
 * Holds a raw sharing-state code and two flags about sharing to BO, each set independently.
 */
package us.zoom.zrcsdk.core.rooms.components.share.model;

public class SharingStatus {
    /**
     * Stores a SharingState code as an int. It defaults to 0, which SharingState.fromValue decodes
     * to NONE, and any int is accepted.
     */
    private int sharingState;
    private boolean canShareToBO;
    private boolean isSharingToBO;

    public int getSharingState() {
        return this.sharingState;
    }

    public boolean isCanShareToBO() {
        return this.canShareToBO;
    }

    public boolean isSharingToBO() {
        return this.isSharingToBO;
    }

    public void setSharingState(final int sharingState) {
        this.sharingState = sharingState;
    }

    public void setCanShareToBO(final boolean canShareToBO) {
        this.canShareToBO = canShareToBO;
    }

    /**
     * Sets only isSharingToBO and leaves canShareToBO unchanged.
     */
    public void setIsSharingToBO(final boolean isSharingToBO) {
        this.isSharingToBO = isSharingToBO;
    }

    @Override
    public String toString() {
        return "SharingStatus{sharingState=" + this.sharingState + ", canShareToBO=" + this.canShareToBO + ", isSharingToBO=" + this.isSharingToBO + '}';
    }
}
