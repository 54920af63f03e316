package us.zoom.zrcsdk.core.rooms.components.share.model;

/**
 * Maps integer codes for why 60 fps HDMI sharing is off to named constants.
 */
public enum HDMI60FPSShareDisableReason {
    /**
     * UNKNOWN is -1 here, so code 0 decodes to NOT_DISABLE, not to UNKNOWN.
     */
    UNKNOWN(-1),
    NOT_DISABLE(0),
    CAPTURE_CARD_NOT_SUPPORT(1),
    ZR_NOT_SUPPORT(2),
    CAPTURE_CARD_AND_ZR_NOT_SUPPORT(3),
    OPTIMIZE_VIDEO_SHARE_IS_OFF(4),
    MULTI_SHARE_IS_ON(5);

    private final int value;

    private HDMI60FPSShareDisableReason(final int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Any unmatched code, such as 6, returns UNKNOWN with value -1.
     */
    public static HDMI60FPSShareDisableReason fromValue(final int value) {
        for (final HDMI60FPSShareDisableReason reason : values()) {
            if (reason.value == value) {
                return reason;
            }
        }
        return HDMI60FPSShareDisableReason.UNKNOWN;
    }
}
