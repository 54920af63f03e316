package us.zoom.zrcsdk.core.rooms.setting.model;

/**
 * Command for the audio check-up operation.
 */
public class AudioCheckupCommand {

    /** Start audio checkup. */
    public static final int START = 0;
    /** Cancel audio checkup. */
    public static final int CANCEL = 1;

    private AudioCheckupCommand() {}

    /** Returns true if value is a valid command (START or CANCEL). */
    public static boolean isValid(int command) {
        // This relies on START and CANCEL being the adjacent values 0 and 1.
        return command >= START && command <= CANCEL;
    }
}
