/*
 * Maps slide navigation directions to integer codes and back; fromValue scans every constant for
 * the matching code.
 */
package us.zoom.zrcsdk.core.rooms.components.share.model;

/**
 * slide operation type enum
 */
public enum SlideOperationType {
    LEFT(0),
    RIGHT(1);

    private final int value;

    SlideOperationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static SlideOperationType fromValue(int value) {
        for (SlideOperationType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        // Unmatched codes fall back to LEFT, so fromValue(5) returns LEFT rather than null,
        // indistinguishable from fromValue(0).
        return LEFT;
    }
}
