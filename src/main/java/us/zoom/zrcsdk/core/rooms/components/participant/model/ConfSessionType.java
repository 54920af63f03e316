/*
 * Two session kinds with codes 1 and 2; fromValue turns a code back into a constant and returns
 * CURRENT_SESSION for any other code, such as 0.
 */
package us.zoom.zrcsdk.core.rooms.components.participant.model;

public enum ConfSessionType {
    CURRENT_SESSION(1),
    MASTER_SESSION(2);
    private final int value;

    ConfSessionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ConfSessionType fromValue(int value) {
        for (ConfSessionType type : ConfSessionType.values()) {
            if (type.value == value) {
                return type;
            }
        }
        return CURRENT_SESSION;
    }
}
