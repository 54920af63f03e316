/*
 * Int codes for MeetingReminderContent.reminderType: NONE is -1 and the reminder kinds run 0 to 5.
 * The private constructor keeps the class from being instantiated.
 */
package us.zoom.zrcsdk.core.rooms.components.reminder.model;

public class MeetingReminderType {
    public static final int NONE = -1;
    public static final int START_OR_JOIN_MEETING = 0;
    public static final int JOIN_EXTERNAL_MEETING = 1;
    public static final int RECORDING_REMINDER = 2;
    public static final int RECORDING_DISCLAIMER = 3;
    public static final int ARCHIVING_FAIL = 4;
    public static final int JOIN_WEBINAR_AS_PANELIST = 5;

    private MeetingReminderType() {}
}
