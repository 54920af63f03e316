package us.zoom.zrcsdk.core.rooms.components.video.model;

/**
 *
 * Warning type which indicates a pending action that will occur
 * when performing an action on a shared screen.

 */
public class PinShareWarningType {

    public static final int NONE = 0;
    public static final int NO_ANNOTATION_FOR_SELF = 1;
    public static final int STOP_SELF_SHARE = 2;
    public static final int STOP_CAMERA_SHARE = 3;
    public static final int STOP_WHITEBOARD = 4;

    private PinShareWarningType() {
        // Prevents instantiation
    }

    /**
     * Accepts 0 through 4. This relies on NONE and STOP_WHITEBOARD bounding one contiguous range,
     * so a new code above 4 must widen this check.
     */
    public static boolean isValid(int type) {
        return type >= NONE && type <= STOP_WHITEBOARD;
    }
}
