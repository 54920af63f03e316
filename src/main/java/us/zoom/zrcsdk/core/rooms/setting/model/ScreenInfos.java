/*
 * Holds a room's screen layout: the screen count, how many of those screens are attached through a
 * CEC adapter, whether a confidence monitor exists, and a main display position. All fields start
 * at zero or false, and each setter stores its value as given. Nothing keeps the CEC count at or
 * below the screen count, and the position is not range-checked.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class ScreenInfos {
    private int quantityOfScreens;
    private int quantityOfCecAdapterAttachedScreens;
    private boolean hasConfidenceMonitor;
    /**
     * A plain int whose values this class does not interpret; zero is only the default.
     */
    private int mainDisplayPosition;

    public ScreenInfos() {
        this.quantityOfScreens = 0;
        this.quantityOfCecAdapterAttachedScreens = 0;
        this.hasConfidenceMonitor = false;
        this.mainDisplayPosition = 0;
    }

    public int getQuantityOfScreens() {
        return this.quantityOfScreens;
    }

    public int getQuantityOfCecAdapterAttachedScreens() {
        return this.quantityOfCecAdapterAttachedScreens;
    }

    public boolean isHasConfidenceMonitor() {
        return this.hasConfidenceMonitor;
    }

    public int getMainDisplayPosition() {
        return this.mainDisplayPosition;
    }

    public void setQuantityOfScreens(int quantityOfScreens) {
        this.quantityOfScreens = quantityOfScreens;
    }

    public void setQuantityOfCecAdapterAttachedScreens(int quantityOfCecAdapterAttachedScreens) {
        this.quantityOfCecAdapterAttachedScreens = quantityOfCecAdapterAttachedScreens;
    }

    public void setHasConfidenceMonitor(boolean hasConfidenceMonitor) {
        this.hasConfidenceMonitor = hasConfidenceMonitor;
    }

    public void setMainDisplayPosition(int mainDisplayPosition) {
        this.mainDisplayPosition = mainDisplayPosition;
    }

    /**
     * Prints all four fields by value, so a new object shows three zeros and false.
     */
    public String toString() {
        return "ScreenInfos{quantityOfScreens=" + this.quantityOfScreens + ", quantityOfCecAdapterAttachedScreens=" + this.quantityOfCecAdapterAttachedScreens + ", hasConfidenceMonitor=" + this.hasConfidenceMonitor + ", mainDisplayPosition=" + this.mainDisplayPosition + '}';
    }
}
