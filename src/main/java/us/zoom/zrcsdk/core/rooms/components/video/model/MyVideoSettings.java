/*
 * Groups a user's video preference: a nested touch-up settings object, a nested low-light settings
 * object and three flags. Both constructors and both nested-object setters replace null with a
 * default-constructed instance, so getTouchUpSettings and getLowLightSettings never return null
 * and callers can read into them without checks. The three flags are plain fields with no link to
 * each other or to the nested objects.
 */
package us.zoom.zrcsdk.core.rooms.components.video.model;

/**
 * Data class representing  user's video preference.
 */
public class MyVideoSettings {

    private MyVideoTouchUpSettings touchUpSettings;

    private MyVideoLowLightSettings lowLightSettings;

    private boolean allowUserEnhanceAppearance;

    private boolean canPresetSettingsForMeeting;

    private boolean locked;


    /**
     * Starts from default nested objects and all three flags false.
     */
    public MyVideoSettings() {
        this.touchUpSettings = new MyVideoTouchUpSettings();
        this.lowLightSettings = new MyVideoLowLightSettings();
        this.allowUserEnhanceAppearance = false;
        this.canPresetSettingsForMeeting = false;
        this.locked = false;
    }

    /**
     * Null nested objects are replaced with defaults; non-null ones are kept by reference, so
     * later changes the caller makes to them show through this object.
     */
    public MyVideoSettings(MyVideoTouchUpSettings touchUpSettings,
                           MyVideoLowLightSettings lowLightSettings,
                           boolean allowUserEnhanceAppearance,
                           boolean canPresetSettingsForMeeting,
                           boolean locked) {
        this.touchUpSettings = touchUpSettings != null ? touchUpSettings : new MyVideoTouchUpSettings();
        this.lowLightSettings = lowLightSettings != null ? lowLightSettings : new MyVideoLowLightSettings();
        this.allowUserEnhanceAppearance = allowUserEnhanceAppearance;
        this.canPresetSettingsForMeeting = canPresetSettingsForMeeting;
        this.locked = locked;
    }

    // Getters and Setters
    public MyVideoTouchUpSettings getTouchUpSettings() {
        return touchUpSettings;
    }

    public void setTouchUpSettings(MyVideoTouchUpSettings touchUpSettings) {
        this.touchUpSettings = touchUpSettings != null ? touchUpSettings : new MyVideoTouchUpSettings();
    }

    public MyVideoLowLightSettings getLowLightSettings() {
        return lowLightSettings;
    }

    /**
     * Passing null resets low-light settings to their defaults (both flags off, level 0) rather
     * than leaving the field empty.
     */
    public void setLowLightSettings(MyVideoLowLightSettings lowLightSettings) {
        this.lowLightSettings = lowLightSettings != null ? lowLightSettings : new MyVideoLowLightSettings();
    }

    public boolean isAllowUserEnhanceAppearance() {
        return allowUserEnhanceAppearance;
    }

    public void setAllowUserEnhanceAppearance(boolean allowUserEnhanceAppearance) {
        this.allowUserEnhanceAppearance = allowUserEnhanceAppearance;
    }

    public boolean isCanPresetSettingsForMeeting() {
        return canPresetSettingsForMeeting;
    }

    public void setCanPresetSettingsForMeeting(boolean canPresetSettingsForMeeting) {
        this.canPresetSettingsForMeeting = canPresetSettingsForMeeting;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Only stores the flag; nothing in this class stops the other setters from being used while it
     * is true.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public String toString() {
        return "MyVideoSettings{" +
                "touchUpSettings=" + touchUpSettings +
                ", lowLightSettings=" + lowLightSettings +
                ", allowUserEnhanceAppearance=" + allowUserEnhanceAppearance +
                ", canPresetSettingsForMeeting=" + canPresetSettingsForMeeting +
                ", locked=" + locked +
                '}';
    }
}
