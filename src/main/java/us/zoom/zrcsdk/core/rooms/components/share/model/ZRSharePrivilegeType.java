package us.zoom.zrcsdk.core.rooms.components.share.model;

/**
 * Share privilege type enum
 */
public enum ZRSharePrivilegeType {
    /** Sharing feature is enabled */
    ENABLED(0),
    
    /** Sharing feature is disabled */
    DISABLED(1),
    
    /** Sharing feature is disabled for participants */
    DISABLED_PARTICIPANT(2),
    
    /** Sharing feature is disabled while others are sharing */
    DISABLED_WHILE_OTHERS_SHARING(3),
    
    /** Sharing feature is disabled while guests are in meeting */
    DISABLED_WHILE_GUESTS_IN_MEETING(4),
    
    /** Sharing feature is disabled while cloud whiteboard is active */
    DISABLED_WHILE_CLOUD_WHITEBOARD(5),
    
    /** Sharing feature is disabled in breakout room while main session is sharing */
    DISABLED_IN_BO_WHILE_MAIN_SESSION_SHARING(6),
    
    /** Starting a share is disabled for Simulive */
    DISABLED_START_SHARE_FOR_SIMULIVE(7),
    
    /** Starting a share is disabled for DS only */
    DISABLED_START_SHARE_FOR_DS_ONLY(8);

    /**
     * This is the numeric code exchanged with callers; fromValue relies on each code being unique.
     */
    private final int value;

    ZRSharePrivilegeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ZRSharePrivilegeType fromValue(int value) {
        for (ZRSharePrivilegeType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        // Unrecognised codes map to ENABLED, so a code outside 0–8 reads as sharing permitted.
        // This method never returns null.
        return ENABLED;
    }
}
