/*
 * Wraps a list of room profiles; the constructor and the setter keep it non-null, and the getter
 * returns the stored list itself.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

import java.util.ArrayList;
import java.util.List;

public class RoomProfileList {
    private List<RoomProfile> roomProfileList;

    public RoomProfileList() {
        this.roomProfileList = new ArrayList<>();
    }

    public List<RoomProfile> getRoomProfileList() {
        return this.roomProfileList;
    }

    public void setRoomProfileList(List<RoomProfile> roomProfileList) {
        this.roomProfileList = roomProfileList != null ? roomProfileList : new ArrayList<>();
    }

    /**
     * Prints each profile through RoomProfile.toString, so IDs and names appear only as lengths.
     */
    public String toString() {
        return "RoomProfileList{roomProfileList=" + this.roomProfileList + '}';
    }
}
