package us.zoom.zrcsdk.core.rooms.meeting.model;

/**
 * 等待 Host 的原因。
 */
public class WaitingHostReason {

    /**
     * 等待 Host 开启会议。
     */
    public static final int WAITING_HOST_START_MEETING = 0;

    /**
     * 等待 Host 结束另一个会议。
     */
    public static final int WAITING_HOST_END_ANOTHER_MEETING = 1;

    /**
     * The private constructor keeps this an int-constant holder; the values go to
     * onJBHWaitingHostNotification.
     */
    private WaitingHostReason() {

    }
}
