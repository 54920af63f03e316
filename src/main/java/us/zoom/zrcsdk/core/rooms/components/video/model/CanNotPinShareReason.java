package us.zoom.zrcsdk.core.rooms.components.video.model;

/**
 *
 * Reason for self not being able to pin a shared screen.
 */
public class CanNotPinShareReason {


    public static final int UNKNOWN = 1;
    public static final int CONTENT_ONLY = 2;

    private CanNotPinShareReason() {
        // Prevents instantiation
    }

    /**
     * The range check assumes UNKNOWN and CONTENT_ONLY are the lowest and highest codes, so 0 is
     * rejected.
     */
    public static boolean isValid(int reason) {
        return reason >= UNKNOWN && reason <= CONTENT_ONLY;
    }
}
