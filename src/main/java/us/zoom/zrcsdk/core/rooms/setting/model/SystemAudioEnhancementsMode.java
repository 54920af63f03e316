/*
 * Holds the integer codes for the audio enhancements mode and a range check over them.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class SystemAudioEnhancementsMode {

    /* Audio Enhancements mode*/
    public static final int NONE = -1;
    public static final int AUTO = 0;
    public static final int ON = 1;
    public static final int OFF = 2;

    private SystemAudioEnhancementsMode() {
    }

    public static boolean isValid(int mode) {
        // The range is inclusive from -1 to 2: OFF (2) passes, while 3 or -2 fails.
        return mode >= NONE && mode <= OFF;
    }
}
