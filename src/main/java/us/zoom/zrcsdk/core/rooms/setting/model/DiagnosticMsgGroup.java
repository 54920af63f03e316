/*
 * Pairs a group name with its list of DiagnosticMsg entries; both setters replace null with an
 * empty value, so neither getter returns null.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

import java.util.ArrayList;
import java.util.List;

public class DiagnosticMsgGroup {
    private String name = "";
    private List<DiagnosticMsg> msgs = new ArrayList<>();

    public DiagnosticMsgGroup() {
    }

    public String getName() {
        return name;
    }

    public List<DiagnosticMsg> getMsgs() {
        return msgs;
    }

    public void setName(String name) {
        this.name = (name != null) ? name : "";
    }

    public void setMsgs(List<DiagnosticMsg> msgs) {
        this.msgs = (msgs != null) ? msgs : new ArrayList<>();
    }

    @Override
    public String toString() {
        // Unlike Device, prints the name itself in single quotes, and each message through its own
        // toString.
        return "DiagnosticMsgGroup{" +
                "name='" + name + '\'' +
                ", msgs=" + msgs +
                '}';
    }
}
