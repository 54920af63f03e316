package us.zoom.zrcsdk.core.model;

/**
 * Meeting item model for meeting list.
 * 会议列表项模型
 * 
 * Null/Empty Safety:
 * - All String fields default to empty string "" instead of null
 * - All setters accept null and convert to empty string for safety
 */
public class MeetingItem {
    
    // Zoom meeting item type
    private int zoomMeetingItemType = ZoomMeetingItemType.DEFAULT;
    
    // String fields - never null, default to empty string
    private String meetingNumber = "";
    private String meetingName = "";
    private String hostName = "";
    /**
     * Start and end times stay as raw strings. Nothing here parses or validates them, and "" is
     * both the default and what a null input becomes.
     */
    private String startTime = "";
    private String endTime = "";
    
    // Numeric fields
    private int scheduledFrom = MeetingScheduleFrom.UNKNOWN;
    
    // Boolean fields
    private boolean isPrivate = false;
    private boolean isAllDayEvent = false;
    private boolean isCheckedIn = false;
    
    // Meeting domain
    private String meetingDomain = "";
    
    // Instant meeting flag
    private boolean isInstantMeeting = false;
    
    // Getters
    public int getZoomMeetingItemType() {
        // Defaults to ZoomMeetingItemType.DEFAULT (0). The setter accepts any int.
        return zoomMeetingItemType;
    }
    
    public String getMeetingNumber() {
        return meetingNumber;
    }
    
    public String getMeetingName() {
        return meetingName;
    }
    
    public String getHostName() {
        return hostName;
    }
    
    public String getStartTime() {
        return startTime;
    }
    
    public String getEndTime() {
        return endTime;
    }
    
    /**
     * Defaults to MeetingScheduleFrom.UNKNOWN (-1), not 0, because 0 is CALENDAR. The setter
     * accepts any int.
     */
    public int getScheduledFrom() {
        return scheduledFrom;
    }
    
    public boolean isPrivate() {
        return isPrivate;
    }
    
    public boolean isAllDayEvent() {
        return isAllDayEvent;
    }
    
    public boolean isCheckedIn() {
        return isCheckedIn;
    }
    
    public String getMeetingDomain() {
        return meetingDomain;
    }
    
    public boolean isInstantMeeting() {
        return isInstantMeeting;
    }
    
    // Setters with null safety
    public void setZoomMeetingItemType(int zoomMeetingItemType) {
        this.zoomMeetingItemType = zoomMeetingItemType;
    }
    
    public void setMeetingNumber(String meetingNumber) {
        this.meetingNumber = meetingNumber != null ? meetingNumber : "";
    }
    
    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName != null ? meetingName : "";
    }
    
    public void setHostName(String hostName) {
        this.hostName = hostName != null ? hostName : "";
    }
    
    public void setStartTime(String startTime) {
        this.startTime = startTime != null ? startTime : "";
    }
    
    public void setEndTime(String endTime) {
        this.endTime = endTime != null ? endTime : "";
    }
    
    public void setScheduledFrom(int scheduledFrom) {
        this.scheduledFrom = scheduledFrom;
    }
    
    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }
    
    public void setAllDayEvent(boolean isAllDayEvent) {
        this.isAllDayEvent = isAllDayEvent;
    }
    
    public void setCheckedIn(boolean isCheckedIn) {
        this.isCheckedIn = isCheckedIn;
    }
    
    public void setMeetingDomain(String meetingDomain) {
        this.meetingDomain = meetingDomain != null ? meetingDomain : "";
    }
    
    /**
     * Kept apart from scheduledFrom. Setting scheduledFrom to INSTANT_MEETING does not change this
     * flag, and this flag does not change scheduledFrom.
     */
    public void setInstantMeeting(boolean isInstantMeeting) {
        this.isInstantMeeting = isInstantMeeting;
    }
    
    /**
     * Returns a string representation for logs.
     * Meeting number, meeting name and host name are shown as lengths only.
     * 
     * @return String representation with masked meeting number, name and host
     */
    @Override
    public String toString() {
        // meetingNumber, meetingName and hostName print as lengths only; a 7-character host name
        // prints as hostName=[len=7]. startTime, endTime and meetingDomain print in full inside
        // single quotes.
        return "MeetingItem{" +
                "zoomMeetingItemType=" + zoomMeetingItemType +
                ", meetingNumber=[len=" + meetingNumber.length() + "]" +
                ", meetingName=[len=" + meetingName.length() + "]" +
                ", hostName=[len=" + hostName.length() + "]" +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", scheduledFrom=" + scheduledFrom +
                ", isPrivate=" + isPrivate +
                ", isAllDayEvent=" + isAllDayEvent +
                ", isCheckedIn=" + isCheckedIn +
                ", meetingDomain='" + meetingDomain + '\'' +
                ", isInstantMeeting=" + isInstantMeeting +
                '}';
    }
}
