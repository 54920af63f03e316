package us.zoom.zrcsdk.core.model;

/**
 * Meeting schedule source constants.
 * 会议调度来源常量
 */
public class MeetingScheduleFrom {
    
    /**
     * Unknown source - 未知来源
     */
    public static final int UNKNOWN = -1;
    
    /**
     * Calendar - 日历
     */
    public static final int CALENDAR = 0;
    
    /**
     * Schedule display - 调度显示
     */
    public static final int SCHEDULE_DISPLAY = 1;
    
    /**
     * Instant meeting - 即时会议
     */
    public static final int INSTANT_MEETING = 2;
    
    /**
     * Not instantiable. UNKNOWN is -1 because 0 is CALENDAR, and MeetingItem uses -1 as its
     * starting scheduledFrom.
     */
    private MeetingScheduleFrom() {}
}
