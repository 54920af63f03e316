/*
 * Integer codes for what a preview video is used for, with a range check.
 */
package us.zoom.zrcsdk.core.rooms.components.video.model;

/**
 *
 * Preview video usg type
 */
public class PreviewVideoType {
    public static final int CAMERA_SETTINGS = 0;
    public static final int VIRTUAL_BACKGROUND = 1;
    public static final int MEETING_ALERT = 2;

    private PreviewVideoType() {
    // Prevent instantiation
    }

    /**
     * True only for 0 through 2; for example, 3 or -1 gives false.
     */
    public static boolean isValid(int videoType) {
        return videoType >= CAMERA_SETTINGS && videoType <= MEETING_ALERT;
    }
}
