package us.zoom.zrcsdk.core.model;

/**
 * Meeting information model.
 * 会议信息模型
 * 
 * Null/Empty Safety:
 * - All String fields default to empty string "" instead of null
 * - All setters accept null and convert to empty string for safety
 * - toString() shows only the length of meetingPassword
 */
public class MeetingInfo {
    
    // String fields - never null, default to empty string
    private String meetingID = "";
    /**
     * String fields start as "" and every String setter maps null to "". So getters never return
     * null and toString can call length() with no null check.
     */
    private String meetingNumber = "";
    private String meetingName = "";
    /**
     * Defaults to MeetingType.NONE (0). setMeetingType stores any int without checking it against
     * the MeetingType constants.
     */
    private int meetingType = MeetingType.NONE;
    /**
     * toString shows only this field's length. numericPassword, both invite email fields and
     * joinMeetingUrl are left out of toString entirely.
     */
    private String meetingPassword = "";
    private String numericPassword = "";
    private String inviteEmailTitle = "";
    private String inviteEmailContent = "";
    private String joinMeetingUrl = "";
    
    // Boolean fields
    private boolean isWebinar = false;
    private boolean isWaitingRoom = false;
    
    // Encryption algorithm
    private int encryptionAlgorithm = MeetingEncryptionAlgorithm.NONE;
    
    // User ID
    private int myUserId = -1;
    
    // Webinar-related flags
    private boolean isWebinarAttendee = false;
    /**
     * Every flag defaults to false and is stored on its own. Setting isWebinarAttendeeCanTalk does
     * not set isWebinarAttendee, and no rule here ties the flags together.
     */
    private boolean isWebinarAttendeeCanTalk = false;
    
    // Host status
    private boolean amIOriginalHost = false;
    
    // Meeting capabilities
    private boolean canPutOnHold = false;
    private boolean isAllowHostAssignCCEditor = false;
    
    // PAC related
    private boolean isPAC = false;
    private boolean isPACVideoForbidden = false;
    private boolean isPACShareForbidden = false;
    
    // Green room and debrief session
    private boolean isGreenRoomEnabled = false;
    private boolean isDebriefSessionEnabled = false;
    
    // Private mode
    private boolean isPrivateModeMeeting = false;
    
    // Simulive webinar related
    private boolean isSimuliveWebinar = false;
    /**
     * These two go-live flags are kept apart from isSimuliveWebinar. Nothing here clears them when
     * isSimuliveWebinar is false.
     */
    private boolean isSimuliveWebinarSupportGoLive = false;
    private boolean isSimuliveWebinarAllowGoLive = false;
    
    // Time-related flags for participant local time feature
    /**
     * Whether participant local time feature is enabled for the meeting
     * 会议是否启用参会者本地时间功能
     * Default: false (disabled)
     */
    private boolean isParticipantLocalTimeEnabled = false;
    
    /**
     * Whether to show only different timezone when participant local time is enabled
     * 启用参会者本地时间时，是否仅显示不同时区
     * Default: false (disabled)
     */
    private boolean isShowOnlyDifferentTimezoneEnabled = false;
    
    // Getters
    public String getMeetingID() {
        return meetingID;
    }
    
    public String getMeetingNumber() {
        return meetingNumber;
    }
    
    public String getMeetingName() {
        return meetingName;
    }
    
    public int getMeetingType() {
        return meetingType;
    }
    
    public String getMeetingPassword() {
        return meetingPassword;
    }
    
    public String getNumericPassword() {
        return numericPassword;
    }
    
    public String getInviteEmailTitle() {
        return inviteEmailTitle;
    }
    
    public String getInviteEmailContent() {
        return inviteEmailContent;
    }
    
    public String getJoinMeetingUrl() {
        return joinMeetingUrl;
    }
    
    public boolean isWebinar() {
        return isWebinar;
    }
    
    public boolean isWaitingRoom() {
        return isWaitingRoom;
    }
    
    /**
     * Starts as MeetingEncryptionAlgorithm.NONE (0). It holds one of those constants only if the
     * caller passed one.
     */
    public int getEncryptionAlgorithm() {
        return encryptionAlgorithm;
    }
    
    /**
     * Returns -1 until setMyUserId is called. This class gives -1 no special handling.
     */
    public int getMyUserId() {
        return myUserId;
    }
    
    public boolean isWebinarAttendee() {
        return isWebinarAttendee;
    }
    
    public boolean isWebinarAttendeeCanTalk() {
        return isWebinarAttendeeCanTalk;
    }
    
    public boolean isAmIOriginalHost() {
        return amIOriginalHost;
    }
    
    public boolean isCanPutOnHold() {
        return canPutOnHold;
    }
    
    public boolean isAllowHostAssignCCEditor() {
        return isAllowHostAssignCCEditor;
    }
    
    public boolean isPAC() {
        return isPAC;
    }
    
    public boolean isPACVideoForbidden() {
        return isPACVideoForbidden;
    }
    
    public boolean isPACShareForbidden() {
        return isPACShareForbidden;
    }
    
    public boolean isGreenRoomEnabled() {
        return isGreenRoomEnabled;
    }
    
    public boolean isDebriefSessionEnabled() {
        return isDebriefSessionEnabled;
    }
    
    public boolean isPrivateModeMeeting() {
        return isPrivateModeMeeting;
    }
    
    public boolean isSimuliveWebinar() {
        return isSimuliveWebinar;
    }
    
    public boolean isSimuliveWebinarSupportGoLive() {
        return isSimuliveWebinarSupportGoLive;
    }
    
    public boolean isSimuliveWebinarAllowGoLive() {
        return isSimuliveWebinarAllowGoLive;
    }
    
    /**
     * Gets whether participant local time feature is enabled for the meeting
     * 获取会议是否启用参会者本地时间功能
     * @return true if enabled, false otherwise
     */
    public boolean isParticipantLocalTimeEnabled() {
        return isParticipantLocalTimeEnabled;
    }
    
    /**
     * Gets whether to show only different timezone when participant local time is enabled
     * 获取启用参会者本地时间时，是否仅显示不同时区
     * @return true if enabled, false otherwise
     */
    public boolean isShowOnlyDifferentTimezoneEnabled() {
        // Returned as stored even when isParticipantLocalTimeEnabled is false. A caller that needs
        // the combined meaning has to check both getters.
        return isShowOnlyDifferentTimezoneEnabled;
    }
    
    // Setters with null safety
    public void setMeetingID(String meetingID) {
        // Null becomes "", so later length() or equals calls on the getter cannot throw. After
        // this, a null input and an empty one look the same.
        this.meetingID = meetingID != null ? meetingID : "";
    }
    
    public void setMeetingNumber(String meetingNumber) {
        this.meetingNumber = meetingNumber != null ? meetingNumber : "";
    }
    
    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName != null ? meetingName : "";
    }
    
    /**
     * No range check: any int is kept, including values outside MeetingType.
     */
    public void setMeetingType(int meetingType) {
        this.meetingType = meetingType;
    }
    
    public void setMeetingPassword(String meetingPassword) {
        // Same null-to-empty rule. Passing null replaces any earlier password with "" rather than
        // keeping it.
        this.meetingPassword = meetingPassword != null ? meetingPassword : "";
    }
    
    public void setNumericPassword(String numericPassword) {
        this.numericPassword = numericPassword != null ? numericPassword : "";
    }
    
    public void setInviteEmailTitle(String inviteEmailTitle) {
        this.inviteEmailTitle = inviteEmailTitle != null ? inviteEmailTitle : "";
    }
    
    public void setInviteEmailContent(String inviteEmailContent) {
        this.inviteEmailContent = inviteEmailContent != null ? inviteEmailContent : "";
    }
    
    public void setJoinMeetingUrl(String joinMeetingUrl) {
        this.joinMeetingUrl = joinMeetingUrl != null ? joinMeetingUrl : "";
    }
    
    public void setWebinar(boolean webinar) {
        isWebinar = webinar;
    }
    
    public void setWaitingRoom(boolean waitingRoom) {
        isWaitingRoom = waitingRoom;
    }
    
    /**
     * Stored as given, with no check against MeetingEncryptionAlgorithm's values.
     */
    public void setEncryptionAlgorithm(int encryptionAlgorithm) {
        this.encryptionAlgorithm = encryptionAlgorithm;
    }
    
    /**
     * Any int is kept, including -1, which is also the starting value.
     */
    public void setMyUserId(int myUserId) {
        this.myUserId = myUserId;
    }
    
    public void setWebinarAttendee(boolean webinarAttendee) {
        isWebinarAttendee = webinarAttendee;
    }
    
    public void setWebinarAttendeeCanTalk(boolean webinarAttendeeCanTalk) {
        isWebinarAttendeeCanTalk = webinarAttendeeCanTalk;
    }
    
    public void setAmIOriginalHost(boolean amIOriginalHost) {
        this.amIOriginalHost = amIOriginalHost;
    }
    
    public void setCanPutOnHold(boolean canPutOnHold) {
        this.canPutOnHold = canPutOnHold;
    }
    
    public void setAllowHostAssignCCEditor(boolean allowHostAssignCCEditor) {
        isAllowHostAssignCCEditor = allowHostAssignCCEditor;
    }
    
    public void setPAC(boolean PAC) {
        isPAC = PAC;
    }
    
    public void setPACVideoForbidden(boolean PACVideoForbidden) {
        isPACVideoForbidden = PACVideoForbidden;
    }
    
    public void setPACShareForbidden(boolean PACShareForbidden) {
        isPACShareForbidden = PACShareForbidden;
    }
    
    public void setGreenRoomEnabled(boolean greenRoomEnabled) {
        isGreenRoomEnabled = greenRoomEnabled;
    }
    
    public void setDebriefSessionEnabled(boolean debriefSessionEnabled) {
        isDebriefSessionEnabled = debriefSessionEnabled;
    }
    
    public void setPrivateModeMeeting(boolean privateModeMeeting) {
        isPrivateModeMeeting = privateModeMeeting;
    }
    
    public void setSimuliveWebinar(boolean simuliveWebinar) {
        isSimuliveWebinar = simuliveWebinar;
    }
    
    public void setSimuliveWebinarSupportGoLive(boolean simuliveWebinarSupportGoLive) {
        isSimuliveWebinarSupportGoLive = simuliveWebinarSupportGoLive;
    }
    
    public void setSimuliveWebinarAllowGoLive(boolean simuliveWebinarAllowGoLive) {
        isSimuliveWebinarAllowGoLive = simuliveWebinarAllowGoLive;
    }
    
    /**
     * Sets whether participant local time feature is enabled for the meeting
     * 设置会议是否启用参会者本地时间功能
     * @param participantLocalTimeEnabled true if enabled, false otherwise
     */
    public void setParticipantLocalTimeEnabled(boolean participantLocalTimeEnabled) {
        isParticipantLocalTimeEnabled = participantLocalTimeEnabled;
    }
    
    /**
     * Sets whether to show only different timezone when participant local time is enabled
     * 设置启用参会者本地时间时，是否仅显示不同时区
     * @param showOnlyDifferentTimezoneEnabled true if enabled, false otherwise
     */
    public void setShowOnlyDifferentTimezoneEnabled(boolean showOnlyDifferentTimezoneEnabled) {
        isShowOnlyDifferentTimezoneEnabled = showOnlyDifferentTimezoneEnabled;
    }
    
    /**
     * Returns a string representation with sensitive information masked.
     * meetingID, meetingNumber, meetingName and meetingPassword are shown as lengths only.
     * 
     * @return String representation with masked sensitive fields
     */
    @Override
    public String toString() {
        // meetingID, meetingNumber, meetingName and meetingPassword print as [len=N] only; for
        // example, a 9-character password prints as meetingPassword=[len=9]. Fields not listed
        // here never reach the string. length() cannot throw because the setters never store null.
        return "MeetingInfo{" +
                "meetingID=[len=" + meetingID.length() + "]" +
                ", meetingNumber=[len=" + meetingNumber.length() + "]" +
                ", meetingName=[len=" + meetingName.length() + "]" +
                ", meetingType=" + meetingType +
                ", meetingPassword=[len=" + meetingPassword.length() + "]" +
                ", isWebinar=" + isWebinar +
                ", isWaitingRoom=" + isWaitingRoom +
                ", myUserId=" + myUserId +
                ", amIOriginalHost=" + amIOriginalHost +
                ", isParticipantLocalTimeEnabled=" + isParticipantLocalTimeEnabled +
                ", isShowOnlyDifferentTimezoneEnabled=" + isShowOnlyDifferentTimezoneEnabled +
                '}';
    }
}
