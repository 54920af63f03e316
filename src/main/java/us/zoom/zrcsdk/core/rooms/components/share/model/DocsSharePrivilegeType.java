/*
 * Maps integer codes for document share-grab privileges to named constants.
 */
package us.zoom.zrcsdk.core.rooms.components.share.model;

public enum DocsSharePrivilegeType {
    UNKNOWN(0),
    HOST_GRAB(1),
    ANYONE_GRAB(2);

    private final int value;

    private DocsSharePrivilegeType(final int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns the constant whose code matches, or else UNKNOWN. For example, 2 gives ANYONE_GRAB
     * and 3 gives UNKNOWN.
     */
    public static DocsSharePrivilegeType fromValue(final int value) {
        for (final DocsSharePrivilegeType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return DocsSharePrivilegeType.UNKNOWN;
    }
}
