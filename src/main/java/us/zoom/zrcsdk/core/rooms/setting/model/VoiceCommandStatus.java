/*
 * Combines a provider code, an enabled flag and an AICVoiceCommandInfo record into one status.
 * setProvider stores the code without calling VoiceCommandProvider.isValid.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class VoiceCommandStatus {
    private int provider = VoiceCommandProvider.NONE;
    private boolean enable = false;
    /**
     * Starts as a new record, so getAicVoiceCommandInfo returns non-null until the setter stores
     * null.
     */
    private AICVoiceCommandInfo aicVoiceCommandInfo = new AICVoiceCommandInfo();

    public int getProvider() {
        return provider;
    }

    public void setProvider(int provider) {
        this.provider = provider;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public AICVoiceCommandInfo getAicVoiceCommandInfo() {
        return aicVoiceCommandInfo;
    }

    /**
     * Null is stored unchanged, as DirectorCalibrationNot.setInfo does, so getAicVoiceCommandInfo
     * can return null afterwards.
     */
    public void setAicVoiceCommandInfo(AICVoiceCommandInfo aicVoiceCommandInfo) {
        this.aicVoiceCommandInfo = aicVoiceCommandInfo;
    }

    @Override
    public String toString() {
        // The info record is concatenated directly, so its own toString is printed, or null if
        // null was stored.
        return "VoiceCommandStatus{" +
                "provider=" + provider +
                ", enable=" + enable +
                ", aicVoiceCommandInfo=" + aicVoiceCommandInfo +
                '}';
    }
}
