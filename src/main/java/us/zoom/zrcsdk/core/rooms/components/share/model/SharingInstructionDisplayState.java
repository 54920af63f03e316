/*
 * Holds int constants 0 to 3 for the instruction display state, and its private constructor blocks
 * instantiation.
 */
package us.zoom.zrcsdk.core.rooms.components.share.model;

public class SharingInstructionDisplayState {
    public static final int NONE = 0;
    public static final int DESKTOP = 1;
    public static final int IOS = 2;
    public static final int WHITEBOARD_CAMERA = 3;

    private SharingInstructionDisplayState() {
    }
}
