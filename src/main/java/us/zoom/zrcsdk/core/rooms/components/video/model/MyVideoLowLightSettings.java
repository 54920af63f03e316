/*
 * Holds three low-light adjustment values for a video preference: an on/off flag, an
 * automatic-mode flag and an integer level, each read and written on its own.
 */
package us.zoom.zrcsdk.core.rooms.components.video.model;

/**
 *
 * Settings for low light adjustment in user's video preference.
 */
public class MyVideoLowLightSettings {

    private boolean adjustLowLightEnabled;

    private boolean autoAdjustLowLight;

    private int adjustLowLightValue;

    /**
     * Defaults are both flags off and a level of 0, the same values the fields would have if left
     * untouched.
     */
    public MyVideoLowLightSettings() {
        this.adjustLowLightEnabled = false;
        this.autoAdjustLowLight = false;
        this.adjustLowLightValue = 0;
    }

    /**
     * Copies the three values unchanged with no checks between them, so a level can be set while
     * the feature flag is off.
     */
    public MyVideoLowLightSettings(boolean adjustLowLightEnabled, boolean autoAdjustLowLight, int adjustLowLightValue) {
        this.adjustLowLightEnabled = adjustLowLightEnabled;
        this.autoAdjustLowLight = autoAdjustLowLight;
        this.adjustLowLightValue = adjustLowLightValue;
    }

    public boolean isAdjustLowLightEnabled() {
        return adjustLowLightEnabled;
    }

    public void setAdjustLowLightEnabled(boolean adjustLowLightEnabled) {
        this.adjustLowLightEnabled = adjustLowLightEnabled;
    }

    public boolean isAutoAdjustLowLight() {
        return autoAdjustLowLight;
    }

    public void setAutoAdjustLowLight(boolean autoAdjustLowLight) {
        this.autoAdjustLowLight = autoAdjustLowLight;
    }

    public int getAdjustLowLightValue() {
        return adjustLowLightValue;
    }

    /**
     * Stores the level as given; no range is checked here, so any int, including a negative one,
     * is accepted.
     */
    public void setAdjustLowLightValue(int adjustLowLightValue) {
        this.adjustLowLightValue = adjustLowLightValue;
    }

    @Override
    public String toString() {
        return "MyVideoLowLightSettings{" +
                "adjustLowLightEnabled=" + adjustLowLightEnabled +
                ", autoAdjustLowLight=" + autoAdjustLowLight +
                ", adjustLowLightValue=" + adjustLowLightValue +
                '}';
    }
}
