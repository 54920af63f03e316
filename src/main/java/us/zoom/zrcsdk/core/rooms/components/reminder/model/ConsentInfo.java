/*
 * Holds one consent prompt: an int code from ConsentType, its disclaimer text, whether it is
 * showing and an id string. Setters turn null into an empty object or string, so getters never
 * return null.
 */
package us.zoom.zrcsdk.core.rooms.components.reminder.model;

public class ConsentInfo {
    /**
     * Defaults to ConsentType.NONE (-1); setType stores any int without checking it against
     * ConsentType.
     */
    private int type = ConsentType.NONE;
    private DisclaimerPrivacy disclaimer = new DisclaimerPrivacy();
    private boolean isShowing = false;
    private String consentID = "";

    public int getType() {
        return type;
    }

    public DisclaimerPrivacy getDisclaimer() {
        return disclaimer;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public String getConsentID() {
        return consentID;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDisclaimer(DisclaimerPrivacy disclaimer) {
        this.disclaimer = disclaimer != null ? disclaimer : new DisclaimerPrivacy();
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    public void setConsentID(String consentID) {
        this.consentID = consentID != null ? consentID : "";
    }

    @Override
    public String toString() {
        // consentID is printed in full, unlike the disclaimer, whose text appears only as lengths.
        return "ConsentInfo{" +
                "type=" + type +
                ", disclaimer=" + disclaimer +
                ", isShowing=" + isShowing +
                ", consentID='" + consentID + '\'' +
                '}';
    }
}
