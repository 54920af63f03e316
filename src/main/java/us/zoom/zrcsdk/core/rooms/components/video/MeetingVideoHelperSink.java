package us.zoom.zrcsdk.core.rooms.components.video;

import java.util.List;

import us.zoom.zrcsdk.core.rooms.components.video.model.MyMeetingVideoSettings;
import us.zoom.zrcsdk.core.rooms.components.video.model.MyVideoSettings;
import us.zoom.zrcsdk.core.rooms.components.video.model.ScreenStatusForPin;
import us.zoom.zrcsdk.core.rooms.components.video.model.SpotlightStatus;
import us.zoom.zrcsdk.core.rooms.components.video.model.VideoStatus;

/**
 * MeetingVideoHelper callback
 */
public abstract class MeetingVideoHelperSink {

    /**
     * Notify the video status of current user changes.
     *
     * @param videoStatus The current users changes video status.
     */
    public void onUpdateMyVideoNotification(VideoStatus videoStatus) {
        // No-op by default
    }

    /**
     * Notify the video status of user changes.
     *
     * @param userID    User ID.
     * @param videoStatus The users changes video status.
     */
    public void onMuteUserVideoNotification(int userID, VideoStatus videoStatus) {
        // No-op by default
    }

    /**
     * Notify the attendee user that the host requests to start video.
     *
     * @param bySelfID  The host user ID.
     */
    public void onAskStartVideoByHostNotification(int bySelfID) {
        // No-op by default
    }

    /**
     * Notify the current meeting pinned user and pinning sequence changes.
     *
     * @param status            Pinned screen status.
     * @param showWarningCode   Warning code.
     */
    public void onUpdateScreenStatusForPinNotification(List<ScreenStatusForPin> status, int showWarningCode) {
        // No-op by default
    }

    /**
     * Notify the spolightly status change event.
     *
     * @param status    spotlight status.
     */
    public void onSpotlightStatusNotification(SpotlightStatus status) {
        // No-op by default
    }

    /**
     * Notify others start video permission change event.
     *
     * @param allow True: allow to start video, false: not allow.
     */
    public void onUpdateAllowAttendeesStartVideo(boolean allow) {
        // No-op by default
    }
    
    /**
     * This delivers a MyVideoSettings. As with every callback here, the default does nothing, so a
     * subclass registered through MeetingVideoHelper.registerSink overrides only the events it
     * handles.
     */
    public void onMyVideoSettingsNotification(MyVideoSettings settings) {
        // No-op by default
    }

    /**
     * This is the counterpart of onMyVideoSettingsNotification that carries MyMeetingVideoSettings
     * instead. It is also a no-op unless overridden.
     */
    public void onMyMeetingVideoSettingsNotification(MyMeetingVideoSettings settings){
        // No-op by default
    }
}
