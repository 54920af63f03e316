/*
 * Describes one interpretation language: an int code plus three strings for an id, a display name
 * and icon content. The constructor starts each string empty, and every string setter turns null
 * into an empty string, so the string getters never return null.
 */
package us.zoom.zrcsdk.core.rooms.components.participant.model;

public class InterpretLanguageInfo {
    private int language;
    private String languageID;
    private String displayName;
    private String iconContent;

    public InterpretLanguageInfo() {
        this.language = 0;
        this.languageID = "";
        this.displayName = "";
        this.iconContent = "";
    }

    public int getLanguage() {
        return this.language;
    }

    public String getLanguageID() {
        return this.languageID;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getIconContent() {
        return this.iconContent;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    /**
     * Null becomes an empty string, so setLanguageID(null) stores an empty string rather than
     * null.
     */
    public void setLanguageID(String languageID) {
        if (languageID != null) {
            this.languageID = languageID;
        } else {
            this.languageID = "";
        }
    }

    public void setDisplayName(String displayName) {
        if (displayName != null) {
            this.displayName = displayName;
        } else {
            this.displayName = "";
        }
    }

    public void setIconContent(String iconContent) {
        if (iconContent != null) {
            this.iconContent = iconContent;
        } else {
            this.iconContent = "";
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InterpretLanguageInfo{language=");
        sb.append(this.language);
        sb.append(", languageID='");
        sb.append(this.languageID);
        sb.append('\'');
        // Only the lengths of displayName and iconContent are logged, not their text; a
        // five-character name prints as [len=5]. The length() calls need these fields to be
        // non-null, which the constructor and the null-guarded setters ensure.
        sb.append(", displayName=[len=");
        sb.append(this.displayName.length());
        sb.append("], iconContent=[len=");
        sb.append(this.iconContent.length());
        sb.append("]");
        sb.append('}');
        return sb.toString();
    }
}
