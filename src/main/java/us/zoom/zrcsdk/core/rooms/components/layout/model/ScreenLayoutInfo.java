/*
 * Mutable description of one screen's layout, made up of a screen index, the current layout code,
 * and a list of ScreenLayoutCtrlInfo controls for that screen.
 */
package us.zoom.zrcsdk.core.rooms.components.layout.model;

import java.util.ArrayList;
import java.util.List;

public class ScreenLayoutInfo {
    private int screen = 0;
    private int layout = 0;
    private List<ScreenLayoutCtrlInfo> layoutCtrlInfos = new ArrayList<>();

    public ScreenLayoutInfo () {}

    public int getScreen() {
        return screen;
    }
    public int getLayout() {
        return layout;
    }
    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<ScreenLayoutCtrlInfo> getLayoutCtrlInfos() {
        return layoutCtrlInfos;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }
    public void setLayout(int layout) {
        this.layout = layout;
    }
    public void setLayoutCtrlInfos(List<ScreenLayoutCtrlInfo> layoutCtrlInfos) {
        // Null is replaced by a new empty list, so getLayoutCtrlInfos never returns null; a
        // non-null list is stored as given, not copied.
        this.layoutCtrlInfos = layoutCtrlInfos != null ? layoutCtrlInfos : new ArrayList<>();
    }

    @Override
    public String toString() {
        return "ScreenLayoutInfo{" +
                "screen=" + screen +
                ", layout=" + layout +
                ", layoutCtrlInfos=" + layoutCtrlInfos +
                '}';
    }
}
