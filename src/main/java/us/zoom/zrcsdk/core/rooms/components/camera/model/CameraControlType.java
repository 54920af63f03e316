package us.zoom.zrcsdk.core.rooms.components.camera.model;

/**
 * Holds int codes only; the private constructor prevents instances. Where these codes are stored,
 * nothing checks the range, so values outside 0 to 8 pass through unchanged.
 */
public class CameraControlType {
    private CameraControlType() {}

    /**
     * Start camera control operation
     */
    public static final int START = 0;
    
    /**
     * Continue camera control operation
     */
    public static final int CONTINUE = 1;
    
    /**
     * Stop camera control operation
     */
    public static final int STOP = 2;

    /**
     * Control requested by remote
     */
    public static final int REQUESTED_BY_REMOTE = 3;
    
    /**
     * Control given up by remote
     */
    public static final int GAVE_UP_BY_REMOTE = 4;
    
    /**
     * Control request to remote
     */
    public static final int CONTROL_REQUEST_TO_REMOTE = 5;
    
    /**
     * Control given up to remote
     */
    public static final int CONTROL_GAVE_UP_TO_REMOTE = 6;
    
    /**
     * Open control remote panel
     */
    public static final int CONTROL_OPEN_CTRL_REMOTE_PANEL = 7;
    
    /**
     * Camera moving speed control
     */
    public static final int CONTROL_MOVING_SPEED = 8;
}
