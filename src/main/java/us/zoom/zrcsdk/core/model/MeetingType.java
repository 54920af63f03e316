package us.zoom.zrcsdk.core.model;

/**
 * Meeting type constants.
 * 会议类型常量定义
 */
public class MeetingType {
    
    // No meeting - 无会议
    public static final int NONE = 0;
    
    // Normal meeting - 普通会议
    public static final int MEETING = 1;
    
    // Sharing only meeting - 仅共享会议
    public static final int SHARING = 2;
    
    // PSTN callout - PSTN 呼出
    public static final int PSTN_CALLOUT = 3;
    
    // Integration - 集成
    public static final int INTEGRATION = 4;
    
    /**
     * Not instantiable. NONE (0) is MeetingInfo's starting meetingType, so 0 is what an unset
     * meeting type reads as.
     */
    private MeetingType() {}
}
