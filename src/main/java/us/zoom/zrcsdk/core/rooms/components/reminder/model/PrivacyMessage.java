/*
 * Holds a privacy message string with one hyperlink, given as a key and a URL, nested inside
 * DisclaimerPrivacy. Setters turn null into an empty string, so each getter returns non-null.
 */
package us.zoom.zrcsdk.core.rooms.components.reminder.model;

public class PrivacyMessage {

    private String privacyMessage = "";
    private String hyperlinkKey = "";
    private String hyperlinkURL = "";

    public String getPrivacyMessage() {
        return privacyMessage;
    }

    public String getHyperlinkKey() {
        return hyperlinkKey;
    }

    public String getHyperlinkURL() {
        return hyperlinkURL;
    }

    public void setPrivacyMessage(String privacyMessage) {
        this.privacyMessage = privacyMessage != null ? privacyMessage : "";
    }

    public void setHyperlinkKey(String hyperlinkKey) {
        this.hyperlinkKey = hyperlinkKey != null ? hyperlinkKey : "";
    }

    public void setHyperlinkURL(String hyperlinkURL) {
        this.hyperlinkURL = hyperlinkURL != null ? hyperlinkURL : "";
    }

    @Override
    public String toString() {
        // Logs only the lengths; for example, an empty hyperlinkURL prints as
        // hyperlinkURL=[len=0], so a blank link shows up in logs without exposing any text.
        return "PrivacyMessage" +
                "{" +
                "privacyMessage=[len=" + privacyMessage.length() + "]" +
                ", hyperlinkKey=[len=" + hyperlinkKey.length() + "]" +
                ", hyperlinkURL=[len=" + hyperlinkURL.length() + "]" +
                '}';
    }
}
