/*
 * Maps integer codes for meeting share privileges to named constants.
 */
package us.zoom.zrcsdk.core.rooms.components.share.model;

public enum MeetingSharePrivilegeType {
    /**
     * UNKNOWN is -1 and HOST_GRAB is 0, so a zero code means HOST_GRAB. ShareSetting starts with
     * -1.
     */
    UNKNOWN(-1),
    HOST_GRAB(0),
    LOCK_SHARE(1),
    ANYONE_GRAB(2),
    MULTI_SHARE(3);

    private final int value;

    private MeetingSharePrivilegeType(final int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Unmatched codes, such as 4, return UNKNOWN.
     */
    public static MeetingSharePrivilegeType fromValue(final int value) {
        for (final MeetingSharePrivilegeType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return MeetingSharePrivilegeType.UNKNOWN;
    }
}
