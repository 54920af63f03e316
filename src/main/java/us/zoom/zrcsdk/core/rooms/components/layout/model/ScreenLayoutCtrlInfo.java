/*
 * Mutable record of one layout control, holding its layout code and whether it is enabled and
 * visible; ScreenLayoutInfo holds a list of these.
 */
package us.zoom.zrcsdk.core.rooms.components.layout.model;

public class ScreenLayoutCtrlInfo {
    /**
     * A fresh instance has layout 0 and both flags false.
     */
    private int layout = 0;
    private boolean enable = false;
    private boolean visible = false;

    public ScreenLayoutCtrlInfo() {}

    public int getLayout() {
        return layout;
    }
    public boolean isEnable() {
        return enable;
    }
    public boolean isVisible() {
        return visible;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }
    public void setEnable(boolean enable) {
        this.enable = enable;
    }
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public String toString() {
        return "ScreenLayoutCtrlInfo{" +
                "layout=" + layout +
                ", enable=" + enable +
                ", visible=" + visible +
                '}';
    }
}
