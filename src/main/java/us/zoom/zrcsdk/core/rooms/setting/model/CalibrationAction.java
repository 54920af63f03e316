package us.zoom.zrcsdk.core.rooms.setting.model;

/**
 * Action or event for the calibration flow.
 */
public class CalibrationAction {

    /** Adjust camera. */
    public static final int PAGE_ADJUST_CAMERA = 0;
    /** Camera control. */
    public static final int PAGE_CAMERA_CONTROL = 1;
    /** Ready to move. */
    public static final int PAGE_READY_TO_MOVE = 2;
    /** Start to calibrate. */
    public static final int EVENT_START_TO_CALIBRATE = 3;
    /** Finish to check result. */
    public static final int EVENT_FINISH_TO_CHECK_RESULT = 4;
    /** Accept result. */
    public static final int EVENT_ACCEPT_RESULT = 5;
    /** Stop. */
    public static final int EVENT_STOP = 6;
    /** Ask need set camera boundary. */
    public static final int PAGE_ASK_NEED_SET_CAMERA_BOUNDARY = 7;
    /** Switch boundary camera. */
    public static final int EVENT_SWITCH_BOUNDARY_CAMERA = 8;
    /** Adjust boundary. */
    public static final int EVENT_ADJUST_BOUNDARY = 9;
    /** Verify boundary. */
    public static final int PAGE_VERIFY_BOUNDARY = 10;
    /** Pre-accept boundary. */
    public static final int PAGE_PRE_ACCEPT_BOUNDARY = 11;
    /** Accept boundary result. */
    public static final int EVENT_ACCEPT_BOUNDARY_RESULT = 12;
    /** Preview ID boundary. */
    public static final int PAGE_PREVIEW_ID_BOUNDARY = 13;

    private CalibrationAction() {}

    /** Returns true if value is a valid action or event. */
    public static boolean isValid(int value) {
        // PAGE_ and EVENT_ values share one contiguous range from 0 to 13. A value added above 13
        // needs this upper bound changed too.
        return value >= PAGE_ADJUST_CAMERA && value <= PAGE_PREVIEW_ID_BOUNDARY;
    }
}
