/*
 * Four boolean room capability flags, each set to false by its field initializer, with plain
 * getters and setters. Two flags are phrased positively and two negatively. A default object
 * therefore reads as lacking OS auto-login and restart support, but not marked as lacking digital
 * signage or the advanced mic option.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class RoomCapability {
    private boolean supportAutoLoginOS = false;
    private boolean supportRestartOS = false;
    /**
     * Negated flag: true means the feature is not supported, so code that offers the feature must
     * test for false.
     */
    private boolean notSupportDigitalSignage = false;
    private boolean notSupportMicAdvancedOption = false;

    public boolean isSupportAutoLoginOS() {
        return this.supportAutoLoginOS;
    }

    public boolean isSupportRestartOS() {
        return this.supportRestartOS;
    }

    public boolean isNotSupportDigitalSignage() {
        return this.notSupportDigitalSignage;
    }

    public boolean isNotSupportMicAdvancedOption() {
        return this.notSupportMicAdvancedOption;
    }

    public void setSupportAutoLoginOS(boolean supportAutoLoginOS) {
        this.supportAutoLoginOS = supportAutoLoginOS;
    }

    public void setSupportRestartOS(boolean supportRestartOS) {
        this.supportRestartOS = supportRestartOS;
    }

    public void setNotSupportDigitalSignage(boolean notSupportDigitalSignage) {
        this.notSupportDigitalSignage = notSupportDigitalSignage;
    }

    public void setNotSupportMicAdvancedOption(boolean notSupportMicAdvancedOption) {
        this.notSupportMicAdvancedOption = notSupportMicAdvancedOption;
    }

    /**
     * Prints all four flags by name, so the negated ones appear as notSupport...=false on a
     * default object.
     */
    public String toString() {
        return "RoomCapability{supportAutoLoginOS=" + this.supportAutoLoginOS + ", supportRestartOS=" + this.supportRestartOS + ", notSupportDigitalSignage=" + this.notSupportDigitalSignage + ", notSupportMicAdvancedOption=" + this.notSupportMicAdvancedOption + '}';
    }
}
