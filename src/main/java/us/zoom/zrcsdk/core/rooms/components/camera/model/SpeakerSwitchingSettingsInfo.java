package us.zoom.zrcsdk.core.rooms.components.camera.model;

/**
 * The web and ZR flags are stored separately and never combined here. Callers decide how the two
 * interact.
 */
public class SpeakerSwitchingSettingsInfo {
    private boolean enabledOnWeb = false;
    private boolean enabledOnZR = false;
    /**
     * Starts at 0, and nothing checks it against any CameraPresetInfo count or index.
     */
    private int presetStartIndex = 0;

    public SpeakerSwitchingSettingsInfo() {}

    /**
     * Gets whether speaker switching is enabled on web
     */
    public boolean isEnabledOnWeb() { return enabledOnWeb; }

    /**
     * Gets whether speaker switching is enabled on ZR
     */
    public boolean isEnabledOnZR() { return enabledOnZR; }

    /**
     * Gets the preset start index
     */
    public int getPresetStartIndex() { return presetStartIndex; }

    /**
     * Sets whether speaker switching is enabled on web
     */
    public void setEnabledOnWeb(boolean enabledOnWeb) { this.enabledOnWeb = enabledOnWeb; }

    /**
     * Sets whether speaker switching is enabled on ZR
     */
    public void setEnabledOnZR(boolean enabledOnZR) { this.enabledOnZR = enabledOnZR; }

    /**
     * Sets the preset start index
     */
    public void setPresetStartIndex(int presetStartIndex) { this.presetStartIndex = presetStartIndex; }

    @Override
    public String toString() {
        return "SpeakerSwitchingSettingsInfo{" +
                "enabledOnWeb=" + enabledOnWeb +
                ", enabledOnZR=" + enabledOnZR +
                ", presetStartIndex=" + presetStartIndex +
                '}';
    }
}
