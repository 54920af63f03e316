/*
 * Holds a customized reminder prompt: an int disclaimer type, its DisclaimerPrivacy content and
 * whether it is showing. It follows the same null-to-empty setter rule as the other reminder
 * models.
 */
package us.zoom.zrcsdk.core.rooms.components.reminder.model;

public class CustomizedMeetingReminderContent {
    /**
     * Defaults to 0, unlike MeetingReminderContent.reminderType, which defaults to NONE (-1); the
     * setter accepts any int unchecked.
     */
    private int customizedDisclaimerType = 0;
    private DisclaimerPrivacy disclaimerPrivacy = new DisclaimerPrivacy();
    private boolean isShowing = false;

    public int getCustomizedDisclaimerType() {
        return customizedDisclaimerType;
    }

    public DisclaimerPrivacy getDisclaimerPrivacy() {
        return disclaimerPrivacy;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setCustomizedDisclaimerType(int customizedDisclaimerType) {
        this.customizedDisclaimerType = customizedDisclaimerType;
    }

    public void setDisclaimerPrivacy(DisclaimerPrivacy disclaimerPrivacy) {
        // A null argument is replaced by an empty DisclaimerPrivacy, so getDisclaimerPrivacy stays
        // non-null for toString and for callers.
        this.disclaimerPrivacy = disclaimerPrivacy != null ? disclaimerPrivacy : new DisclaimerPrivacy();
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    @Override
    public String toString() {
        return "CustomizedMeetingReminderContent" +
                "{" +
                "customizedDisclaimerType=" + customizedDisclaimerType +
                ", disclaimerPrivacy=" + disclaimerPrivacy +
                ", isShowing=" + isShowing +
                '}';
    }
}
