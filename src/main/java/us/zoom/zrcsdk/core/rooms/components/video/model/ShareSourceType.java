package us.zoom.zrcsdk.core.rooms.components.video.model;

/**
 *
 * Indicates which source is pinned for a given screen
 */
public class ShareSourceType {


    /**
     * -1 marks an unknown source; 0 is a real type, NORMAL.
     */
    public static final int UNKNOWN = -1;
    public static final int NORMAL = 0;
    public static final int CLOUD_WB = 1;
    public static final int COLLABORATION_ZAPPS = 2;

    private ShareSourceType() {
        // Prevents instantiation
    }
}
