/*
 * Lists integer codes for voice command providers with an inclusive range check; the private
 * constructor prevents instances.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class VoiceCommandProvider {
    public static final int NONE = 0;
    public static final int ALEXA = 1;
    public static final int SENSORY = 2;
    public static final int AIC = 3;

    private VoiceCommandProvider () {
    }

    // Check if the mode is valid.
    public static boolean isValid(int mode) {
        // AIC (3) passes, while 4 or -1 fails.
        return mode >= NONE && mode <= AIC;
    }
}
