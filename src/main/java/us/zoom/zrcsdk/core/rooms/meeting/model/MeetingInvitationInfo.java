package us.zoom.zrcsdk.core.rooms.meeting.model;

/**
 * 会议邀请信息。
 */
public class MeetingInvitationInfo {

    /**
     * 邀请人的联系人 ID。
     */
    private String callerContactID = "";

    /**
     * 邀请人的名称。
     */
    private String callerName = "";

    /**
     * 邀请人的头像 URL 。
     */
    private String callerAvatarUrl = "";

    /**
     * 被邀请用户的联系人 ID  。
     */
    private String calleeContactID = "";

    /**
     * 发起邀请会议的会议 ID  。
     */
    private String meetingID = "";

    /**
     * 加入邀请会议的密码。
     */
    private String password = "";

    /**
     * Long 类型，加入邀请的会议时携带的会议选项。
     */
    private long meetingOptions = 0L;

    /**
     * Long 类型，会议号。
     */
    private long meetingNumber = 0L;

    /**
     * Long 类型，会议邀请超时时间。
     */
    private long expireTime = 0L;

    /**
     * 获取邀请人的联系人 ID。
     *
     * @return 邀请人的联系人 ID。
     */
    public String getCallerContactID() {
        return callerContactID;
    }

    /**
     * 获取邀请人的名称。
     *
     * @return 邀请人的名称。
     */
    public String getCallerName() {
        return callerName;
    }

    /**
     * 获取邀请人的头像 URL。
     *
     * @return 邀请人的头像 URL。
     */
    public String getCallerAvatarUrl() {
        return callerAvatarUrl;
    }

    /**
     * 获取被邀请用户的联系人 ID。
     *
     * @return 被邀请用户的联系人 ID
     */
    public String getCalleeContactID() {
        return calleeContactID;
    }

    /**
     * 获取发起邀请会议的会议 ID。
     *
     * @return 发起邀请会议的会议 ID。
     */
    public String getMeetingID() {
        return meetingID;
    }

    /**
     * 获取加入邀请会议的密码。
     *
     * @return 加入邀请会议的密码。
     */
    public String getPassword() {
        // The password comes back as stored; only toString masks it.
        return password;
    }

    /**
     * 获取会议选项。
     *
     * @return 加入邀请的会议时携带的会议选项。
     */
    public long getMeetingOptions() {
        return meetingOptions;
    }

    /**
     * 获取会议号。
     *
     * @return 会议号。
     */
    public long getMeetingNumber() {
        return meetingNumber;
    }

    /**
     * 获取会议邀请超时时间。
     *
     * @return 会议邀请超时时间。
     */
    public long getExpireTime() {
        return expireTime;
    }

    /**
     * 设置邀请人的联系人 ID。
     *
     * @param callerContactID 邀请人的联系人 ID。
     */
    public void setCallerContactID(String callerContactID) {
        this.callerContactID = (callerContactID != null) ? callerContactID : "";
    }

    /**
     * 设置邀请人的名称。
     *
     * @param callerName 邀请人的名称。
     */
    public void setCallerName(String callerName) {
        this.callerName = (callerName != null) ? callerName : "";
    }

    /**
     * 设置邀请人的头像 URL。
     *
     * @param callerAvatarUrl 邀请人的头像 URL。
     */
    public void setCallerAvatarUrl(String callerAvatarUrl) {
        this.callerAvatarUrl = (callerAvatarUrl != null) ? callerAvatarUrl : "";
    }

    /**
     * 设置被邀请用户的联系人 ID。
     *
     * @param calleeContactID 被邀请用户的联系人 ID。
     */
    public void setCalleeContactID(String calleeContactID) {
        this.calleeContactID = (calleeContactID != null) ? calleeContactID : "";
    }

    /**
     * 设置发起邀请会议的会议 ID。
     *
     * @param meetingID 发起邀请会议的会议 ID。
     */
    public void setMeetingID(String meetingID) {
        this.meetingID = (meetingID != null) ? meetingID : "";
    }

    /**
     * 设置加入邀请会议的密码。
     *
     * @param password 加入邀请会议的密码。
     */
    public void setPassword(String password) {
        // Null becomes "", which keeps password.length() in toString from throwing.
        this.password = (password != null) ? password : "";
    }

    /**
     * 设置加入邀请的会议中携带的会议选项。
     *
     * @param meetingOptions 加入邀请的会议中携带的会议选项。
     */
    public void setMeetingOptions(long meetingOptions) {
        // The options are stored as one long value, without any check.
        this.meetingOptions = meetingOptions;
    }

    /**
     * 设置邀请会议的会议号。
     * @param meetingNumber 邀请会议的会议号。
     */
    public void setMeetingNumber(long meetingNumber) {
        // This value never appears in toString output.
        this.meetingNumber = meetingNumber;
    }

    /**
     * 设置会议邀请超时时间。
     * @param expireTime 会议邀请超时时间。
     */
    public void setExpireTime(long expireTime) {
        // Stored as given, with no unit or range check.
        this.expireTime = expireTime;
    }

    @Override
    public String toString() {
        // Caller, callee, meeting ID and password are logged only by length, and the meeting
        // number as "hidden". For example, password "abc123" prints "password=[len=6]". Only
        // meetingOptions and expireTime appear in full. Every length() call relies on the setters
        // mapping null to "".
        return "MeetingInvitationInfo{" +
                "callerContactID=[" + "len=" + callerContactID.length() + "]" +
                ", callerName=[" + "len=" + callerName.length() + "]" +
                ", callerAvatarUrl=[" + "len=" + callerAvatarUrl.length() + "]" +
                ", calleeContactID=[" + "len=" + calleeContactID.length() + "]" +
                ", meetingID=[" + "len=" + meetingID.length() + "]" +
                ", password=[" + "len=" + password.length() + "]" +
                ", meetingOptions=" + meetingOptions +
                ", meetingNumber=[" + "hidden" + "]" +
                ", expireTime=" + expireTime +
                '}';
    }
}
