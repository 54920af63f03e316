/*
 * Holds one meeting reminder prompt: a MeetingReminderType code, the DisclaimerPrivacy to display
 * and whether it is showing.
 */
package us.zoom.zrcsdk.core.rooms.components.reminder.model;

public class MeetingReminderContent {
    /**
     * Starts at MeetingReminderType.NONE (-1); setReminderType stores any int, including values
     * outside that class's range of -1 to 5.
     */
    private int reminderType = MeetingReminderType.NONE;
    private DisclaimerPrivacy disclaimerPrivacy = new DisclaimerPrivacy();
    private boolean isShowing = false;

    public int getReminderType() {
        return reminderType;
    }

    public DisclaimerPrivacy getDisclaimerPrivacy() {
        return disclaimerPrivacy;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setReminderType(int reminderType) {
        this.reminderType = reminderType;
    }

    public void setDisclaimerPrivacy(DisclaimerPrivacy disclaimerPrivacy) {
        // Null is swapped for an empty DisclaimerPrivacy, so getDisclaimerPrivacy and toString
        // never see null.
        this.disclaimerPrivacy = disclaimerPrivacy != null ? disclaimerPrivacy : new DisclaimerPrivacy();
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    @Override
    public String toString() {
        return "MeetingReminderContent{" +
                "reminderType=" + reminderType +
                ", disclaimerPrivacy=" + disclaimerPrivacy +
                ", isShowing=" + isShowing +
                '}';
    }
}
