/*
 * Integer codes giving why a meeting was exited, from 0 (the default) to 3. The private
 * constructor means no instances are created.
 */
package us.zoom.zrcsdk.core.rooms.meeting.model;

/**
 * 退出会议的原因。
 */
public class ExitMeetingReason {

    /**
     * 默认退出会议的原因。
     */
    public static final int EXIT_MEETING_REASON_DEFAULT           = 0;

    /**
     * 退出会议加入分组会议。
     */
    public static final int EXIT_MEETING_REASON_JOIN_BO           = 1;

    /**
     * 退出会议离开分组会议。
     */
    public static final int EXIT_MEETING_REASON_LEAVE_BO          = 2;

    /**
     * 退出会议重新加入新会议。
     */
    public static final int EXIT_MEETING_REASON_REJOIN_NEW_MEETING = 3;

    /**
     * Nothing outside the class can call this constructor.
     */
    private ExitMeetingReason() {
    }
}
