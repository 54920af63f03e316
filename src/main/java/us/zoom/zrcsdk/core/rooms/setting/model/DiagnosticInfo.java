/*
 * Holds the diagnostic message groups as one list, which getGroups returns by reference.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

import java.util.ArrayList;
import java.util.List;

public class DiagnosticInfo {
    private List<DiagnosticMsgGroup> groups = new ArrayList<>();

    public DiagnosticInfo() {
    }

    public List<DiagnosticMsgGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<DiagnosticMsgGroup> groups) {
        // Null becomes a new empty list, so getGroups never returns null and toString prints []
        // rather than null.
        this.groups = (groups != null) ? groups : new ArrayList<>();
    }

    @Override
    public String toString() {
        return "DiagnosticInfo{" +
                "groups=" + groups +
                '}';
    }
}
