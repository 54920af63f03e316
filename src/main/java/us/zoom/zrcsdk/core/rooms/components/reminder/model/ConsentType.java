/*
 * Int codes for the kind of consent prompt, stored in ConsentInfo.type; NONE is -1 and the others
 * run 0 to 12 with no gaps.
 */
package us.zoom.zrcsdk.core.rooms.components.reminder.model;

public class ConsentType {
    public static final int NONE = -1;
    public static final int LIVE_STREAMING = 0;
    public static final int PROMOTED_TO_PANELIST = 1;
    public static final int ARCHIVING = 2;
    public static final int NDI = 3;
    public static final int FOCUS_MODE_START = 4;
    public static final int FOCUS_MODE_ENDING = 5;
    public static final int ADMIN_PAY_REMIND = 6;
    public static final int PAC = 7;
    public static final int ZOOM_PHONE_ACR = 8;
    public static final int HDMI_CONNECTED = 9;
    public static final int MEETING_SUMMARY = 10;
    public static final int MEETING_QUERY = 11;
    public static final int CUSTOM_AI_COMPANION = 12;

    /**
     * The private constructor means the class only carries constants and is never instantiated.
     */
    private ConsentType() {}
}
