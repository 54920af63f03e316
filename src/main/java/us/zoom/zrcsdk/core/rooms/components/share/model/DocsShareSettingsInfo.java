/*
 * Holds document-sharing settings: flags for support, participant sharing and locking, plus two
 * privilege enums. The constructor sets every field explicitly, and the enum setters replace null
 * with UNKNOWN. Both enum getters therefore always return a constant, and toString never prints
 * null. Callers holding raw int codes can convert them with each enum's fromValue before calling
 * the setters.
 */
package us.zoom.zrcsdk.core.rooms.components.share.model;

public class DocsShareSettingsInfo {
    private boolean isSupported;
    private boolean isAllowParticipantsToShare;
    private DocsSharePrivilegeType sharePrivilege;
    private DocsInitiatePrivilegeType initiatePrivilege;
    private boolean isLocked;

    /**
     * Starts with all flags false and both privileges set to UNKNOWN. UNKNOWN is also what
     * fromValue(0) returns for both enums.
     */
    public DocsShareSettingsInfo() {
        this.isSupported = false;
        this.isAllowParticipantsToShare = false;
        this.sharePrivilege = DocsSharePrivilegeType.UNKNOWN;
        this.initiatePrivilege = DocsInitiatePrivilegeType.UNKNOWN;
        this.isLocked = false;
    }

    public boolean isSupported() {
        return this.isSupported;
    }

    public boolean isAllowParticipantsToShare() {
        return this.isAllowParticipantsToShare;
    }

    public DocsSharePrivilegeType getSharePrivilege() {
        return this.sharePrivilege;
    }

    public DocsInitiatePrivilegeType getInitiatePrivilege() {
        return this.initiatePrivilege;
    }

    public boolean isLocked() {
        return this.isLocked;
    }

    public void setSupported(final boolean isSupported) {
        this.isSupported = isSupported;
    }

    public void setAllowParticipantsToShare(final boolean isAllowParticipantsToShare) {
        this.isAllowParticipantsToShare = isAllowParticipantsToShare;
    }

    /**
     * A null argument resets the privilege to UNKNOWN rather than storing null, so a caller can
     * switch on getSharePrivilege without a null check.
     */
    public void setSharePrivilege(final DocsSharePrivilegeType sharePrivilege) {
        if (sharePrivilege != null) {
            this.sharePrivilege = sharePrivilege;
        }
        else {
            this.sharePrivilege = DocsSharePrivilegeType.UNKNOWN;
        }
    }

    /**
     * Follows the same null rule as setSharePrivilege. For example, passing
     * DocsInitiatePrivilegeType.fromValue(9) also lands on UNKNOWN.
     */
    public void setInitiatePrivilege(final DocsInitiatePrivilegeType initiatePrivilege) {
        if (initiatePrivilege != null) {
            this.initiatePrivilege = initiatePrivilege;
        }
        else {
            this.initiatePrivilege = DocsInitiatePrivilegeType.UNKNOWN;
        }
    }

    public void setLocked(final boolean isLocked) {
        this.isLocked = isLocked;
    }

    @Override
    public String toString() {
        // Enums print by constant name, for example sharePrivilege=HOST_GRAB, not by numeric code.
        return "DocsShareSettingsInfo{isSupported=" + this.isSupported + ", isAllowParticipantsToShare=" + this.isAllowParticipantsToShare + ", sharePrivilege=" + this.sharePrivilege + ", initiatePrivilege=" + this.initiatePrivilege + ", isLocked=" + this.isLocked + '}';
    }
}
