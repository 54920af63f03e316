package us.zoom.zrcsdk.core.rooms.setting.model;

/**
 * Calibration failed code.
 */
public class CalibrationFailedCode {

    public static final int UNKNOWN = 0;
    public static final int CAMERA_OFFLINE = 1;
    public static final int CALIBRATION_TIMEOUT = 2;
    public static final int USER_CANCELLED = 3;
    public static final int INTERNAL_ERROR = 4;

    private CalibrationFailedCode() {}

    /** Returns true if value is a valid calibration failed code. */
    public static boolean isValid(int value) {
        // UNKNOWN (0) passes as valid. The check relies on the codes running contiguously from 0
        // to 4.
        return value >= UNKNOWN && value <= INTERNAL_ERROR;
    }
}
