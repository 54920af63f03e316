package us.zoom.zrcsdk.core.rooms.components.share.model;

/**
 * Represents information about slide sharing control.
 * Contains details about which user is controlling the slides and which share source is active.
 */
public class SlideControlInfo {
    
    /**
     * Defaults are 0 and an empty name, so a new instance never holds a null name.
     */
    private int userID = 0;
    private String userName = "";
    private int shareSourceID = 0;
    
    /**
     * Get the user ID of the person controlling slides.
     */
    public int getUserID() { 
        return userID; 
    }
    
    /**
     * Get the name of the person controlling slides.
     */
    public String getUserName() { 
        return userName; 
    }
    
    /**
     * Get the share source ID for this slide control.
     */
    public int getShareSourceID() { 
        return shareSourceID; 
    }
    
    /**
     * Set the user ID of the person controlling slides.
     * @param userID The user ID
     */
    public void setUserID(int userID) { 
        this.userID = userID; 
    }
    
    /**
     * Set the name of the person controlling slides.
     * @param userName The user name
     */
    public void setUserName(String userName) { 
        // A null is stored as an empty string. This keeps userName non-null, so toString and
        // callers can use it without a null check.
        this.userName = userName != null ? userName : ""; 
    }
    
    /**
     * Set the share source ID for this slide control.
     * @param shareSourceID The share source ID
     */
    public void setShareSourceID(int shareSourceID) { 
        this.shareSourceID = shareSourceID; 
    }
    
    @Override
    public String toString() {
        // Only the name's length is printed, so the name itself never appears in logs built from
        // this string.
        return "SlideControlInfo{" +
                "userID=" + userID +
                ", userName=[len=" + userName.length() + "]" +
                ", shareSourceID=" + shareSourceID +
                '}';
    }
}
