/*
 * Defines mic record test status codes 1 to 3 and checks that a value lies in that range.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class MicRecordTestStatus {

    public static final int NONE = 1;
    public static final int RECORDING = 2;
    public static final int PLAYING = 3;

    private MicRecordTestStatus() {
    }

    public static boolean isValid(int status) {
        return status >= NONE && status <= PLAYING;
    }
}
