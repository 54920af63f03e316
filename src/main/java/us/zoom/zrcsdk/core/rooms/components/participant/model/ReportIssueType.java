/*
 * Report issue kinds, each with a distinct single-bit value, so several can be ORed into one int
 * and tested with hasFlag. fromValue maps only an exact value back.
 */
package us.zoom.zrcsdk.core.rooms.components.participant.model;

public enum  ReportIssueType {
    OFFENSIVE_ILLEGAL_ABUSIVE(1 << 6),
    SUICIDE_SELF_HARM(1 << 7),
    PRIVATE_INFORMATION(1 << 8),
    SPAM(1 << 9),
    COPYRIGHT_TRADEMARK_INFRINGEMENT(1 << 10),
    IMPERSONATION(1 << 11),
    ILL_TELL_YOU_LATER(1);

    private final int value;

    ReportIssueType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ReportIssueType fromValue(int value) {
        for (ReportIssueType status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        // Any unknown or combined value, such as 576, falls back to OFFENSIVE_ILLEGAL_ABUSIVE.
        return OFFENSIVE_ILLEGAL_ABUSIVE;
    }

    public static boolean hasFlag(int issue, ReportIssueType flag) {
        // For issue 576 (64 + 512), SPAM gives true and IMPERSONATION gives false.
        return (issue & flag.getValue()) != 0;
    }
}
