/*
 * Int codes for messages about video failing to open: UNKNOWN is 0, and four failure reasons run 1
 * to 4. The class is never instantiated.
 */
package us.zoom.zrcsdk.core.rooms.components.reminder.model;

public class MessageEvent {
    public static final int UNKNOWN = 0;
    public static final int OPEN_VIDEO_FAIL_FOR_HOST_STOP = 1;
    public static final int OPEN_VIDEO_FAIL_FOR_FORCE_VB_ENABLED_BUT_USER_OPTION_DISABLED = 2;
    public static final int OPEN_VIDEO_FAIL_FOR_FORCE_VB_ENABLED_BUT_USER_NO_GREEN_SCREEN = 3;
    public static final int OPEN_VIDEO_FAIL_FOR_FORCE_VB_ENABLED_BUT_DEVICE_NOT_SUPPORT = 4;

    private MessageEvent() {}
}
