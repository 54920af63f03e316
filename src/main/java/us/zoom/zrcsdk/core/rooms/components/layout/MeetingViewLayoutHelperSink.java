/*
 * Callback base class in which every method has an empty body, so a subclass overrides only the
 * notifications it cares about. An instance is registered through
 * MeetingViewLayoutHelper.registerSink, and layout updates arrive either as model objects or as
 * plain ints and booleans.
 */
package us.zoom.zrcsdk.core.rooms.components.layout;

import us.zoom.zrcsdk.core.rooms.components.layout.model.ConfidenceMonitorInfo;
import us.zoom.zrcsdk.core.rooms.components.layout.model.ScreenLayoutStatus;
import us.zoom.zrcsdk.core.rooms.components.layout.model.VideoOrderInfo;
import us.zoom.zrcsdk.core.rooms.components.layout.model.VideoPageStatus;
import us.zoom.zrcsdk.core.rooms.components.layout.model.VideoThumbInfo;
import us.zoom.zrcsdk.core.rooms.components.layout.model.WallViewStyleStatus;

public abstract class MeetingViewLayoutHelperSink {

    public void onUpdateWallviewStyleNotification(WallViewStyleStatus style) {}

    // Video Layout
    public void onUpdateVideoThumbInfo(VideoThumbInfo info) {}

    public void onUpdateVideoPageStatusNotification(VideoPageStatus noti) {}

    public void onUpdateIsNonVideoParticipantsShowedNotification(boolean isShowNonVideoParticipants) {}

    public void onUpdateShowUpTo49PerPageInGallery(boolean enable) {}

    /**
     * Delivers two separate flags, enabled and isAutoSwitchEnabled, rather than one combined
     * value.
     */
    public void onAutoSwitchSpeakerNotification(boolean enabled, boolean isAutoSwitchEnabled) {}

    public void onVideoOrderNotification(VideoOrderInfo videoOrderInfo) {}

    public void onDynamicLayoutOptionNotification(int level) {}

    public void onConfidenceMonitorNotification(ConfidenceMonitorInfo confidenceMonitorInfo) {}

    // Attendee View Layout
    public void onChangeAttendeeViewNotification(int viewType) {}

    /**
     * valid arrives alongside enableContentOnly, so a receiver can see the content-only value
     * together with its validity flag.
     */
    public void onAttendeeViewLayoutEnableShareContentOnlyNotification(boolean valid, boolean enableContentOnly) {}

    /**
     * Carries an enabled flag together with the selected grid row and column.
     */
    public void onUpdateGalleryGridSelectionNotification(boolean enabled, int row, int column) {}

    public void onUpdateScreenLayoutStatus(ScreenLayoutStatus status) {}

    // Thumbnail Layout
    public void onThumbnailsPositionNotification(int layout) {}
}
