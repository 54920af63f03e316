/*
 * Carries the text of one disclaimer dialog: title, body message, a nested PrivacyMessage, a link,
 * the labels of two action buttons and a privacy section. Every field starts empty, and each
 * setter replaces null with an empty string or a new PrivacyMessage. As a result every getter
 * returns non-null, and toString can call length() without a null check. The reminder and consent
 * models each embed one instance.
 */
package us.zoom.zrcsdk.core.rooms.components.reminder.model;

public class DisclaimerPrivacy {

    private String title = "";
    /**
     * This is a nested object rather than a string, and its own toString also prints only lengths.
     */
    private PrivacyMessage privacyMessage = new PrivacyMessage();
    private String message = "";
    private String linkUrl = "";
    private String linkText = "";
    private String positiveActionText = "";
    private String negativeActionText = "";
    private String privacySection = "";

    public String getTitle() {
        return title;
    }

    public PrivacyMessage getPrivacyMessage() {
        return privacyMessage;
    }

    public String getMessage() {
        return message;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getPositiveActionText() {
        return positiveActionText;
    }

    public String getNegativeActionText() {
        return negativeActionText;
    }

    public String getPrivacySection() {
        return privacySection;
    }

    public void setTitle(String title) {
        this.title = title != null ? title : "";
    }

    public void setPrivacyMessage(PrivacyMessage privacyMessage) {
        // Null becomes a new empty PrivacyMessage each time, so two holders never share one
        // default instance.
        this.privacyMessage = privacyMessage != null ? privacyMessage : new PrivacyMessage();
    }

    public void setMessage(String message) {
        this.message = message != null ? message : "";
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl != null ? linkUrl : "";
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText != null ? linkText : "";
    }

    public void setPositiveActionText(String positiveActionText) {
        this.positiveActionText = positiveActionText != null ? positiveActionText : "";
    }

    public void setNegativeActionText(String negativeActionText) {
        this.negativeActionText = negativeActionText != null ? negativeActionText : "";
    }

    public void setPrivacySection(String privacySection) {
        this.privacySection = privacySection != null ? privacySection : "";
    }

    @Override
    public String toString() {
        // Prints each string as its length only; for example, a title of "Recording" shows as
        // title=[len=9], so logs record the shape of the content without its text.
        return "DisclaimerPrivacy" +
                "{" +
                "title=[len=" + title.length() + "]" +
                ", privacyMessage=" + privacyMessage +
                ", message=[len=" + message.length() + "]" +
                ", linkUrl=[len=" + linkUrl.length() + "]" +
                ", linkText=[len=" + linkText.length() + "]" +
                ", positiveActionText=[len=" + positiveActionText.length() + "]" +
                ", negativeActionText=[len=" + negativeActionText.length() + "]" +
                ", privacySection=[len=" + privacySection.length() + "]" +
                '}';
    }
}
