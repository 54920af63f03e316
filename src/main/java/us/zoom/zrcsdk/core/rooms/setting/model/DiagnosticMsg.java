/*
 * Mutable value object of a level and text, with no range check on the level.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

/**
 * One diagnostic message of a DiagnosticMsgGroup.
 */
public class DiagnosticMsg {
    private int level = 0;
    private String msg = "";

    public DiagnosticMsg() {
    }

    public int getLevel() {
        return level;
    }

    public String getMsg() {
        return msg;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMsg(String msg) {
        // Mapping null to "" keeps msg non-null at all times, so getMsg and toString never see
        // null.
        this.msg = (msg != null) ? msg : "";
    }

    @Override
    public String toString() {
        return "DiagnosticMsg{" +
                "level=" + level +
                ", msg='" + msg + '\'' +
                '}';
    }
}
