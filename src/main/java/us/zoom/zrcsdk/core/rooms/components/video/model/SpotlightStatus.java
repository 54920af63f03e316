/*
 * Records whether a spotlight is active and which user IDs it covers. Both constructors and the
 * setter swap a null list for an empty one, so getUserIDs never returns null.
 */
package us.zoom.zrcsdk.core.rooms.components.video.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Data class representing video-related spotlight status in a meeting.
 */
public class SpotlightStatus {

    private boolean present;

    private List<Integer> userIDs;

    public SpotlightStatus() {
        this.present = false;
        this.userIDs = new ArrayList<>();
    }


    /**
     * The presence flag and the list are independent: nothing stops present being false with IDs
     * listed, or true with an empty list.
     */
    public SpotlightStatus(boolean present, List<Integer> userIDs) {
        this.present = present;
        this.userIDs = userIDs != null ? userIDs : new ArrayList<>();
    }

    public boolean isPresent() {
        return present;
    }

    public void setPresent(boolean present) {
        this.present = present;
    }

    public List<Integer> getUserIDs() {
        return userIDs;
    }

    public void setUserIDs(List<Integer> userIDs) {
        this.userIDs = userIDs != null ? userIDs : new ArrayList<>();
    }

    @Override
    public String toString() {
        return "SpotlightStatus{" +
                "present=" + present +
                ", userIDs=" + userIDs +
                '}';
    }
}
