package us.zoom.zrcsdk.core.model;

/**
 * Meeting screen constants.
 * 会议屏幕常量
 */
public class MeetingScreen {
    
    /**
     * Unknown screen
     */
    public static final int UNKNOWN = -1;
    
    /**
     * First screen
     */
    public static final int FIRST = 0;
    
    /**
     * Second screen
     */
    public static final int SECOND = 1;
    
    /**
     * Third screen
     */
    public static final int THIRD = 2;
    
    /**
     * Confidence screen
     */
    public static final int CONFIDENCE = 100;
    
    /**
     * Not instantiable. The values are not contiguous: FIRST to THIRD are 0 to 2 and CONFIDENCE is
     * 100, so a check on 0..2 leaves CONFIDENCE out.
     */
    private MeetingScreen() {}
}
