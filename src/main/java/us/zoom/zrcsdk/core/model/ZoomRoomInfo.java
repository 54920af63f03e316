package us.zoom.zrcsdk.core.model;

/**
 * Zoom Room information model.
 * 房间信息模型
 * 
 * Null/Empty Safety:
 * - All String fields default to empty string "" instead of null
 * - All setters accept null and convert to empty string for safety
 */
public class ZoomRoomInfo {
    
    // String fields - never null, default to empty string
    private String roomName = "";
    private String displayName = "";
    private String roomAddress = "";
    private String roomID = "";
    
    // Boolean fields
    private boolean canRetryToPair = false;
    
    /**
     * Default constructor
     */
    public ZoomRoomInfo() {
    }
    
    /**
     * Full constructor
     */
    public ZoomRoomInfo(String roomName, String displayName, String roomAddress, 
                       String roomID, boolean canRetryToPair) {
        // The full constructor uses the same null-to-empty rule as the setters. Both ways of
        // building an instance leave every String non-null.
        this.roomName = roomName != null ? roomName : "";
        this.displayName = displayName != null ? displayName : "";
        this.roomAddress = roomAddress != null ? roomAddress : "";
        this.roomID = roomID != null ? roomID : "";
        this.canRetryToPair = canRetryToPair;
    }
    
    // Getters
    public String getRoomName() {
        return roomName;
    }
    
    public String getDisplayName() {
        return displayName;
    }
    
    public String getRoomAddress() {
        return roomAddress;
    }
    
    public String getRoomID() {
        return roomID;
    }
    
    /**
     * The getter keeps the bare field name, with no "is" or "get" prefix. It is false after the
     * no-arg constructor until set.
     */
    public boolean canRetryToPair() {
        return canRetryToPair;
    }
    
    // Setters with null safety
    public void setRoomName(String roomName) {
        this.roomName = roomName != null ? roomName : "";
    }
    
    public void setDisplayName(String displayName) {
        this.displayName = displayName != null ? displayName : "";
    }
    
    public void setRoomAddress(String roomAddress) {
        this.roomAddress = roomAddress != null ? roomAddress : "";
    }
    
    public void setRoomID(String roomID) {
        this.roomID = roomID != null ? roomID : "";
    }
    
    public void setCanRetryToPair(boolean canRetryToPair) {
        this.canRetryToPair = canRetryToPair;
    }
    
    /**
     * Returns a string representation that doesn't leak sensitive information.
     * Room addresses and IDs are masked in logs.
     * 
     * @return String representation without sensitive room info
     */
    @Override
    public String toString() {
        // All four strings print as lengths only, including roomName and displayName; a
        // 12-character room name prints roomName.len=12. The format is "name.len=N", unlike the
        // "[len=N]" used by the other models.
        return "ZoomRoomInfo{" +
                "roomName.len=" + roomName.length() +
                ", displayName.len=" + displayName.length() +
                ", roomAddress.len=" + roomAddress.length() +
                ", roomID.len=" + roomID.length() +
                ", canRetryToPair=" + canRetryToPair +
                '}';
    }
}
