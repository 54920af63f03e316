/*
 * Maps integer sharing-state codes to named constants.
 */
package us.zoom.zrcsdk.core.rooms.components.share.model;

public enum SharingState {
    NONE(0),
    CONNECTING(1),
    SENDING(2),
    RECEIVING(3),
    SENDING_AND_RECEIVING(4);

    private final int value;

    private SharingState(final int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Unmatched codes, such as 5, return NONE, the same result as code 0. SharingStatus stores the
     * raw int.
     */
    public static SharingState fromValue(final int value) {
        for (final SharingState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return SharingState.NONE;
    }
}
