/*
 * Integer codes for the exit-meeting command: 0 leaves the meeting and 1 ends it.
 */
package us.zoom.zrcsdk.core.rooms.meeting.model;

/**
 * 退出会议的命令。
 */
public class ExitMeetingCmd {

    /**
     * 离开会议命令。
     */
    public static final int EXIT_MEETING_CMD_LEAVE = 0;

    /**
     * 结束会议命令。
     */
    public static final int EXIT_MEETING_CMD_END   = 1;

    private ExitMeetingCmd() {

    }
}
