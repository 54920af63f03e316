package us.zoom.zrcsdk.core.rooms.components.meetinglist;

import java.util.List;

import us.zoom.zrcsdk.core.model.MeetingItem;

/**
 * Callback interface for meeting list operations
 */
public abstract class MeetingListHelperSink {

    /**
     * Called when meeting list is updated
     */
    public void onUpdateMeetingList(int result, List<MeetingItem> meetingList) {
    }

    /**
     * Called when calendar event is updated/scheduled
     */
    public void onUpdatedScheduleCalendarEventNotification(int scheduleResult) {
    }

    /**
     * Called when calendar event is deleted
     */
    public void onUpdatedDeleteCalendarEventNotification(int deleteResult) {
    }

    /**
     * Called when upcoming meeting alert is shown
     */
    public void onShowUpcomingMeetingAlertResult(int result, MeetingItem meetingItem) {
    }

    /**
     * Called when upcoming meeting alert is closed
     */
    public void onCloseUpcomingMeetingAlertResult(int result) {
    }

    /**
     * Called when meeting is going to be released automatically
     */
    public void onMeetingWillReleaseAutomatically(MeetingItem meetingItem) {

    }
}
