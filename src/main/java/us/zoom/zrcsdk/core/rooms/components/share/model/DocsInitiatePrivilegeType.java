/*
 * Maps integer codes for who may start a document share to named constants.
 */
package us.zoom.zrcsdk.core.rooms.components.share.model;

public enum DocsInitiatePrivilegeType {
    UNKNOWN(0),
    HOST_ONLY(1),
    INTERNAL_USERS(2),
    ALL_PARTICIPANTS(3);

    private final int value;

    private DocsInitiatePrivilegeType(final int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Searches the four constants in order. A code with no match, such as 4, returns UNKNOWN, the
     * same result as code 0.
     */
    public static DocsInitiatePrivilegeType fromValue(final int value) {
        for (final DocsInitiatePrivilegeType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return DocsInitiatePrivilegeType.UNKNOWN;
    }
}
