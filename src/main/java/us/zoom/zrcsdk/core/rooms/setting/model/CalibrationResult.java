package us.zoom.zrcsdk.core.rooms.setting.model;

/**
 * Calibration result showing the status of the hardware calibration.
 */
public class CalibrationResult {

    public static final int INIT = 0;
    public static final int IN_PROGRESS = 1;
    public static final int SUCCESS = 2;
    public static final int FAILED = 3;

    private CalibrationResult() {}

    /** Returns true if value is a valid calibration result. */
    public static boolean isValid(int value) {
        // The range relies on the four results running contiguously from INIT (0) to FAILED (3).
        return value >= INIT && value <= FAILED;
    }
}
