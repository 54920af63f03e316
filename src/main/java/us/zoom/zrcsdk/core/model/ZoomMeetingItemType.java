package us.zoom.zrcsdk.core.model;

/**
 * Zoom meeting item type constants for meeting list.
 * 会议列表项的Zoom会议项类型常量
 */
public class ZoomMeetingItemType {
    
    /**
     * Default meeting item type - 默认会议项类型
     */
    public static final int DEFAULT = 0;
    
    /**
     * ZE single session
     */
    public static final int ZE_SINGLE_SESSION = 1;
    
    /**
     * ZE multi session
     */
    public static final int ZE_MULTI_SESSION = 2;
    
    /**
     * ZE sub session
     */
    public static final int ZE_SUB_SESSION = 3;
    
    /**
     * Not instantiable. DEFAULT (0) is MeetingItem's starting zoomMeetingItemType, and that setter
     * accepts any int, including values above ZE_SUB_SESSION.
     */
    private ZoomMeetingItemType() {}
}
