/*
 * One selectable room profile with an ID, a name, a selected flag and a list of integer
 * issue-device codes. The constructor and the string and list setters keep every reference
 * non-null, which lets toString measure them directly.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

import java.util.ArrayList;
import java.util.List;

public class RoomProfile {
    private String ID;
    private String name;
    private boolean isSelected;
    private List<Integer> issueDevices;

    public RoomProfile() {
        this.ID = "";
        this.name = "";
        this.isSelected = false;
        this.issueDevices = new ArrayList<>();
    }

    public String getID() {
        return this.ID;
    }

    public String getName() {
        return this.name;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public List<Integer> getIssueDevices() {
        return this.issueDevices;
    }

    public void setID(String ID) {
        this.ID = ID != null ? ID : "";
    }

    public void setName(String name) {
        this.name = name != null ? name : "";
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    /**
     * Keeps the caller's list by reference, and turns null into a fresh empty list.
     */
    public void setIssueDevices(List<Integer> issueDevices) {
        this.issueDevices = issueDevices != null ? issueDevices : new ArrayList<>();
    }

    /**
     * Prints only lengths and the list size; for example, the name "Lobby" gives len=5 and three
     * issue devices give size=3.
     */
    public String toString() {
        return "RoomProfile{ID=[len=" + this.ID.length() + "], " + "name=[len=" + this.name.length() + "], " + "isSelected=" + this.isSelected + ", issueDevices=[size=" + this.issueDevices.size() + "]" + '}';
    }
}
