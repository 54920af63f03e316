/*
 * Carries an incoming meeting share: the source, the sharer's name and the current share type as a
 * raw int. The source and name are never null. The constructor fills both, and each setter
 * replaces null with a fresh ShareSource or an empty string.
 */
package us.zoom.zrcsdk.core.rooms.components.share.model;

public class IncomingMeetingShareNot {
    private ShareSource incomingSource;
    private String shareUserName;
    /**
     * Holds a CurrentShareType code, not the enum, so decode it with CurrentShareType.fromValue.
     * Defaults to 0, the code of UNKNOWN.
     */
    private int currentShareType;

    public IncomingMeetingShareNot() {
        this.shareUserName = "";
        this.currentShareType = CurrentShareType.UNKNOWN.getValue();
        this.incomingSource = new ShareSource();
    }

    public ShareSource getIncomingSource() {
        return this.incomingSource;
    }

    public String getShareUserName() {
        return this.shareUserName;
    }

    public int getCurrentShareType() {
        return this.currentShareType;
    }

    /**
     * On null, a new ShareSource is created, so the fallback reports fromType -1 and 0 for every
     * other number.
     */
    public void setIncomingSource(final ShareSource incomingSource) {
        if (incomingSource != null) {
            this.incomingSource = incomingSource;
        }
        else {
            this.incomingSource = new ShareSource();
        }
    }

    public void setShareUserName(final String shareUserName) {
        if (shareUserName != null) {
            this.shareUserName = shareUserName;
        }
        else {
            this.shareUserName = "";
        }
    }

    public void setCurrentShareType(final int currentShareType) {
        this.currentShareType = currentShareType;
    }

    @Override
    public String toString() {
        // The nested source prints through ShareSource.toString, while the user name shows only as
        // its length.
        return "IncomingMeetingShareNot{incomingSource=" + this.incomingSource + ", shareUserName=[len=" + this.shareUserName.length() + "], currentShareType=" + this.currentShareType + '}';
    }
}
