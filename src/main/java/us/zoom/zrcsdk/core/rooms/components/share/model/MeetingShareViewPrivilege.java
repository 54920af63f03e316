/*
 * Maps integer focus-mode view privilege codes to named constants.
 */
package us.zoom.zrcsdk.core.rooms.components.share.model;

public enum MeetingShareViewPrivilege {
    FOCUS_MODE_OFF(0),
    FOCUS_MODE_HOST_ONLY(1),
    FOCUS_MODE_ALL_PARTICIPANTS(2);

    private final int value;

    private MeetingShareViewPrivilege(final int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * There is no UNKNOWN constant. Any unmatched code, such as 5 or -1, falls back to
     * FOCUS_MODE_OFF and cannot be told apart from 0.
     */
    public static MeetingShareViewPrivilege fromValue(final int value) {
        for (final MeetingShareViewPrivilege privilege : values()) {
            if (privilege.value == value) {
                return privilege;
            }
        }
        return MeetingShareViewPrivilege.FOCUS_MODE_OFF;
    }
}
