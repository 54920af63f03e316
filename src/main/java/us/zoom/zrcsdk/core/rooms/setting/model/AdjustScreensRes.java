/*
 * Carries the result of an adjust screens step: a result code, the current screen, the number of
 * screens and the action that produced it. The fields are plain ints set and read through
 * accessors, and toString prints all four.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

/**
 * Data for an adjust screens response.
 * Action values: 0 start, 1 identify, 2 confirm, 3 cancel, 4 confidence start, 5 confidence identify.
 */
public class AdjustScreensRes {

    /** No action. */
    public static final int ACTION_NONE = -1;
    public static final int ACTION_START = 0;
    public static final int ACTION_IDENTIFY = 1;
    public static final int ACTION_CONFIRM = 2;
    public static final int ACTION_CANCEL = 3;
    public static final int ACTION_CONFIDENCE_START = 4;
    public static final int ACTION_CONFIDENCE_IDENTIFY = 5;

    /**
     * All four fields start at 0, so a fresh object reads as action START (0) rather than
     * ACTION_NONE (-1). The setters store any int unchecked.
     */
    private int result = 0;
    private int currentScreen = 0;
    private int quantityOfScreens = 0;
    private int action = 0;

    public int getResult() { return result; }
    public int getCurrentScreen() { return currentScreen; }
    public int getQuantityOfScreens() { return quantityOfScreens; }
    public int getAction() { return action; }

    public void setResult(int v) { this.result = v; }
    public void setCurrentScreen(int v) { this.currentScreen = v; }
    public void setQuantityOfScreens(int v) { this.quantityOfScreens = v; }
    public void setAction(int v) { this.action = v; }

    @Override
    public String toString() {
        return "AdjustScreensRes{" +
                "result=" + result +
                ", currentScreen=" + currentScreen +
                ", quantityOfScreens=" + quantityOfScreens +
                ", action=" + action +
                '}';
    }
}
