package us.zoom.zrcsdk.core.rooms.meeting.model;

import us.zoom.zrcsdk.core.model.MeetingItem;

/**
 * JBH 等待 Host 开启会议信息。
 */
public class JBHWaitingHostInfo {

    /**
     * Boolean 类型，是否应展示等待开启会议提示。
     */
    private boolean showWaitForHostDialog = false;

    /**
     * Integer 类型，等待原因，参见WaitingHostReason。
     */
    private int reason = 0;

    /**
     * Boolean 类型，是否允许通过输入 host key 的方式开启会议。
     */
    private boolean enableStartMeetingWithHostKey = false;

    /**
     * 会议信息，参考MeetingItem。
     */
    private MeetingItem meeting = new MeetingItem();

    /**
     * 获取是否应展示等待开启会议提示。
     *
     * @return 是否应展示等待开启会议提示，true 表示应展示，false 表示不应展示
     */
    public boolean isShowWaitForHostDialog() {
        return showWaitForHostDialog;
    }

    /**
     * 获取等待原因。
     *
     * @return 等待原因，参见WaitingHostReason
     */
    public int getReason() {
        return reason;
    }

    /**
     * 获取是否允许通过输入 host key 的方式开启会议。
     *
     * @return 是否允许通过输入 host key 开启会议，true 表示允许，false 表示不允许
     */
    public boolean isEnableStartMeetingWithHostKey() {
        return enableStartMeetingWithHostKey;
    }

    /**
     * 获取会议信息。
     *
     * @return 包含会议信息的 MeetingItem 对象
     */
    public MeetingItem getMeeting() {
        // This returns the stored object itself, so changes made by the caller show up in this
        // info.
        return meeting;
    }

    /**
     * 设置是否应展示等待开启会议提示。
     *
     * @param showWaitForHostDialog Boolean 类型，是否应展示等待开启会议提示
     */
    public void setShowWaitForHostDialog(boolean showWaitForHostDialog) {
        this.showWaitForHostDialog = showWaitForHostDialog;
    }

    /**
     * 设置等待原因。
     * @param reason Integer 类型，等待原因，参见WaitingHostReason
     */
    public void setReason(int reason) {
        // The value is not checked against the WaitingHostReason constants; any int is stored.
        this.reason = reason;
    }

    /**
     * 设置是否允许通过输入 host key 的方式开启会议。
     * @param enableStartMeetingWithHostKey Boolean 类型，是否允许通过输入 host key 的方式开启会议
     */
    public void setEnableStartMeetingWithHostKey(boolean enableStartMeetingWithHostKey) {
        this.enableStartMeetingWithHostKey = enableStartMeetingWithHostKey;
    }

    /**
     * 设置会议信息，为 null 时使用空的 MeetingItem。
     * @param meeting 会议信息，参考MeetingItem
     */
    public void setMeeting(MeetingItem meeting) {
        // Null is replaced by a new empty MeetingItem. That way getMeeting never returns null and
        // toString never prints "meeting=null".
        this.meeting = (meeting != null) ? meeting : new MeetingItem();
    }

    @Override
    public String toString() {
        // The meeting is printed through MeetingItem's own toString, and the other fields in full.
        return "JBHWaitingHostInfo{" +
                "showWaitForHostDialog=" + showWaitForHostDialog +
                ", reason=" + reason +
                ", enableStartMeetingWithHostKey=" + enableStartMeetingWithHostKey +
                ", meeting=" + meeting +
                '}';
    }
}
