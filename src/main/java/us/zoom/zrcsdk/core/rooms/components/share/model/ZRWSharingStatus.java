package us.zoom.zrcsdk.core.rooms.components.share.model;

/**
 * Represents the current sharing status for different sharing modes.
 * Contains information about screen sharing, breakout room sharing, and sharing capabilities.
 */
public class ZRWSharingStatus {
    
    /**
     * All three flags start false and are set independently. Nothing here keeps isSharingToBO
     * consistent with canShareToBO or isSharing.
     */
    private boolean isSharing = false;
    private boolean canShareToBO = false;
    private boolean isSharingToBO = false;
    
    /**
     * Check if currently sharing screen.
     */
    public boolean isSharing() { 
        return isSharing; 
    }
    
    /**
     * Check if can share to breakout room.
     */
    public boolean isCanShareToBO() { 
        return canShareToBO; 
    }
    
    /**
     * Check if currently sharing to breakout room.
     */
    public boolean isSharingToBO() { 
        return isSharingToBO; 
    }
    
    /**
     * Set sharing status.
     * @param isSharing True if currently sharing
     */
    public void setIsSharing(boolean isSharing) { 
        this.isSharing = isSharing; 
    }
    
    /**
     * Set can share to breakout room status.
     * @param canShareToBO True if can share to breakout room
     */
    public void setCanShareToBO(boolean canShareToBO) { 
        this.canShareToBO = canShareToBO; 
    }
    
    /**
     * Set sharing to breakout room status.
     * @param isSharingToBO True if currently sharing to breakout room
     */
    public void setIsSharingToBO(boolean isSharingToBO) { 
        // This only changes the breakout-room flag; isSharing and canShareToBO are left as they
        // were.
        this.isSharingToBO = isSharingToBO; 
    }
    
    @Override
    public String toString() {
        // All three flags are printed as is; there is no user data here to mask.
        return "ZRWSharingStatus{" +
                "isSharing=" + isSharing +
                ", canShareToBO=" + canShareToBO +
                ", isSharingToBO=" + isSharingToBO +
                '}';
    }
}
