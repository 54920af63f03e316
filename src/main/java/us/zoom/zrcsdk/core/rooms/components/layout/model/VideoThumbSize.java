package us.zoom.zrcsdk.core.rooms.components.layout.model;

/**
 * Video thumbnail size in Wall View
 */
public class VideoThumbSize {
    public static final int OFF = 0;
    public static final int SIZE_1X = 1;
    public static final int SIZE_2X = 2;
    public static final int SIZE_3X = 3;
    public static final int VIDEO_STRIPE = 4;

    /**
     * This class only holds constants; the private constructor blocks instantiation.
     */
    private VideoThumbSize() {
        // no ops
    }
}
