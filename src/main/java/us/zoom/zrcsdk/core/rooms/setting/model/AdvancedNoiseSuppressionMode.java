package us.zoom.zrcsdk.core.rooms.setting.model;

/**
 * Advanced noise suppression mode.
 */
public class AdvancedNoiseSuppressionMode {

    /** Invalid or unknown. */
    public static final int NONE = -1;
    /** Auto. */
    public static final int AUTO = 0;
    /** High. */
    public static final int HIGH = 1;
    /** Off. */
    public static final int OFF = 2;

    private AdvancedNoiseSuppressionMode() {}

    /**
     * Check whether the given mode is a valid value.
     * @param mode One of NONE, AUTO, HIGH, OFF
     * @return true if valid
     */
    public static boolean isValid(int mode) {
        // The check is a plain range from -1 to 2, so NONE counts as valid. It relies on the four
        // constants being contiguous.
        return mode >= NONE && mode <= OFF;
    }
}
