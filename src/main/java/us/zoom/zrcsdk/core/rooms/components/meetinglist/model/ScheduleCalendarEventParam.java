/*
 * Carries the fields of a calendar event to schedule: topic, password, start and end times as
 * strings, an attendee list and a waiting room flag. Each setter turns null into an empty string
 * or an empty list, so no getter returns null.
 */
package us.zoom.zrcsdk.core.rooms.components.meetinglist.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameters for scheduling a calendar event
 */
public class ScheduleCalendarEventParam {
    private String topic = "";
    private String password = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * setAttendees stores the caller's list reference and getAttendees returns that same list, so
     * later edits on either side show up in this object.
     */
    private List<String> attendees = new ArrayList<>();
    private boolean enableWaitingRoom = false;

    public String getTopic() {
        return topic;
    }

    public String getPassword() {
        return password;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<String> getAttendees() {
        return attendees;
    }

    public boolean isEnableWaitingRoom() {
        return enableWaitingRoom;
    }

    public void setTopic(String topic) {
        this.topic = topic != null ? topic : "";
    }

    public void setPassword(String password) {
        this.password = password != null ? password : "";
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime != null ? startTime : "";
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime != null ? endTime : "";
    }

    public void setAttendees(List<String> attendees) {
        this.attendees = attendees != null ? attendees : new ArrayList<>();
    }

    public void setEnableWaitingRoom(boolean enableWaitingRoom) {
        this.enableWaitingRoom = enableWaitingRoom;
    }

    @Override
    public String toString() {
        // Topic and password are printed only as lengths and attendees only as a count, while
        // start and end times appear in full. For example, a topic of "Standup" prints as
        // topic=[len=7]. Because the fields are never null, length() and size() cannot throw here.
        return "ScheduleCalendarEventParam{" +
                "topic=[len=" + topic.length() + "]" +
                ", password=[len=" + password.length() + "]" +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", attendees=[size=" + attendees.size() + "]" +
                ", enableWaitingRoom=" + enableWaitingRoom +
                '}';
    }
}
