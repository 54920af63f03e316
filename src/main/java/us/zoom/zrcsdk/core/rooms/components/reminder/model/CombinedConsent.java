/*
 * Mutable holder for one consent prompt: a showing flag, a long type code and the disclaimer
 * content to display.
 */
package us.zoom.zrcsdk.core.rooms.components.reminder.model;

public class CombinedConsent {
    private boolean isShowing = false;
    private long type = 0;
    /**
     * Starts as an empty DisclaimerPrivacy, and setDisclaimerPrivacy swaps a null argument for a
     * fresh one, so getDisclaimerPrivacy never returns null.
     */
    private DisclaimerPrivacy disclaimerPrivacy = new DisclaimerPrivacy();

    public boolean isShowing() {
        return isShowing;
    }

    public long getType() {
        return type;
    }

    public DisclaimerPrivacy getDisclaimerPrivacy() {
        return disclaimerPrivacy;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    public void setType(long type) {
        this.type = type;
    }

    public void setDisclaimerPrivacy(DisclaimerPrivacy disclaimerPrivacy) {
        this.disclaimerPrivacy = disclaimerPrivacy != null ? disclaimerPrivacy : new DisclaimerPrivacy();
    }

    @Override
    public String toString() {
        // The disclaimer part prints only the lengths of its strings, through
        // DisclaimerPrivacy.toString.
        return "CombinedConsent" +
                "{" +
                "isShowing=" + isShowing +
                ", type=" + type +
                ", disclaimerPrivacy=" + disclaimerPrivacy +
                '}';
    }
}
