/*
 * Maps integer share-type codes to named constants and back.
 */
package us.zoom.zrcsdk.core.rooms.components.share.model;

public enum CurrentShareType {
    UNKNOWN(0),
    NORMAL(1),
    CAMERA(2),
    ANNOTATED(3),
    ZOOM_APP(4),
    WHITEBOARD(5),
    LOCAL_HDMI(6),
    ANNOTATED_LOCAL_HDMI(7);

    private final int value;

    private CurrentShareType(final int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Scans every constant and returns the first whose code equals value. Any code outside 0 to 7,
     * such as 9 or -1, falls back to UNKNOWN, which is also what 0 yields.
     */
    public static CurrentShareType fromValue(final int value) {
        for (final CurrentShareType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return CurrentShareType.UNKNOWN;
    }
}
