/*
 * Names the nine thumbnail positions as int constants from 0 to 8 in place of an enum; the private
 * constructor keeps the class from being instantiated.
 */
package us.zoom.zrcsdk.core.rooms.components.layout.model;

/**
 * Video thumbnail position in Wall View
 */
public class VideoThumbPosition {
    public static final int CENTER = 0;
    public static final int UP = 1;
    public static final int RIGHT = 2;
    public static final int UP_RIGHT = 3;
    public static final int DOWN = 4;
    public static final int DOWN_RIGHT = 5;
    public static final int LEFT = 6;
    public static final int UP_LEFT = 7;
    public static final int DOWN_LEFT = 8;

    private VideoThumbPosition() {
        // no ops
    }
}
