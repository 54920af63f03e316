package us.zoom.zrcsdk.core.rooms.setting.model;

/**
 * Camera layout during the calibration flow.
 */
public class CalibrationCameraLayout {

    /** Unknown. */
    public static final int UNKNOWN = 0;
    /** Single camera. */
    public static final int SINGLE = 1;
    /** Dual cameras. */
    public static final int DUAL = 2;
    /** Triple cameras. */
    public static final int TRIPLE = 3;

    private CalibrationCameraLayout() {}

    /** Returns true if value is a valid camera layout. */
    public static boolean isValid(int value) {
        // UNKNOWN (0) counts as valid. For SINGLE to TRIPLE, the value equals the number of
        // cameras, from 1 to 3.
        return value >= UNKNOWN && value <= TRIPLE;
    }
}
