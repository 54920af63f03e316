/*
 * Integer codes for the video source a screen layout shows. They run contiguously from 0 to 12,
 * with NONE as -1 for no source, and no validity check is provided.
 */
package us.zoom.zrcsdk.core.rooms.components.video.model;

/**
 *
 * Types of video sources used for Screen Layouts;
 */
public class ScreenLayoutSourceType {
    
    /**
     * Sits outside the 0 to 12 range of the other codes, so a check written as that range would
     * reject it.
     */
    public static final int NONE = -1;
    
    public static final int ACTIVE_VIDEO = 0;
    
    public static final int SELF_VIDEO = 1;
    
    public static final int PINNED_VIDEO = 2;
    
    public static final int SPOTLIGHT = 3;
    
    public static final int GALLERY = 4;
    
    public static final int SHARED_CONTENT = 5;
    
    public static final int BACKGROUND = 6;
    
    public static final int LOCAL_VIEW = 7;
    
    public static final int IMMERSIVE_VIEW = 8;
    
    public static final int ZOOM_APPS_VIEW = 9;
    
    public static final int DYNAMIC_VIEW = 10;
    
    public static final int THUMBNAIL_VIEW = 11;
    
    public static final int THUMBNAIL_SHARE_VIEW = 12;

    private ScreenLayoutSourceType() {
        // Utility class should not be instantiated
    }
}
