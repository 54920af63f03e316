/*
 * Callback base class for the native sharing component, handed to MeetingShareHelper.registerSink,
 * which passes it to native code. Every method has an empty body, so a subclass overrides only the
 * events it needs and the rest are silently ignored. Events carry sharing status, share settings,
 * HDMI options, sources, slide control and docs settings, often as model objects or lists of them.
 */
package us.zoom.zrcsdk.core.rooms.components.share;

import java.util.List;

import us.zoom.zrcsdk.core.rooms.components.share.model.AirplayBlackMagicStatus;
import us.zoom.zrcsdk.core.rooms.components.share.model.CameraSharingStatus;
import us.zoom.zrcsdk.core.rooms.components.share.model.ClassicWhiteboardShareStatus;
import us.zoom.zrcsdk.core.rooms.components.share.model.DocsShareSettingsInfo;
import us.zoom.zrcsdk.core.rooms.components.share.model.HDMIShareResolutionAndFrameRateOption;
import us.zoom.zrcsdk.core.rooms.components.share.model.IncomingMeetingShareNot;
import us.zoom.zrcsdk.core.rooms.components.share.model.LocalPresentationInfo;
import us.zoom.zrcsdk.core.rooms.components.share.model.ShareSetting;
import us.zoom.zrcsdk.core.rooms.components.share.model.ShareSource;
import us.zoom.zrcsdk.core.rooms.components.share.model.SharingStatus;
import us.zoom.zrcsdk.core.rooms.components.share.model.SlideControlInfo;
import us.zoom.zrcsdk.core.rooms.components.share.model.ZRWSharingStatus;

/**
 * Abstract with no abstract methods: it cannot be instantiated directly, yet a subclass compiles
 * without overriding anything.
 */
public abstract class MeetingShareHelperSink {

    public void onStartLocalPresentNotification(LocalPresentationInfo info) {}

    public void onStartLocalPresentResult(boolean isSharingMeeting, int displayState) {}

    public void onSwitchToNormalMeetingResult(int result) {}

    public void onShowSharingInstructionResult(int result, boolean show, int instructionState) {}

    public void onShareSettingNotification(ShareSetting setting) {}

    public void onSharingStatusNotification(SharingStatus status) {}

    public void onUpdateAirPlayBlackMagicStatus(AirplayBlackMagicStatus status) {}

    public void onUpdateCameraSharingStatus(CameraSharingStatus status) {}

    /**
     * Sources arrive as two separate lists, ZR and ZRW; their ShareSource items are the type that
     * the helper's pin and mute calls accept.
     */
    public void onSharingSourceNotification(List<ShareSource> zrShareSources, List<ShareSource> zrwShareSources) {}

    public void onHDMI60FPSShareInfoNotification(boolean isAllow, boolean isOn, int disableReason) {}

    public void onLocalHDMIShareAudioPlaybackNotification(boolean isEnabled) {}

    public void onHDMIShareResolutionAndFrameRateNotification(List<HDMIShareResolutionAndFrameRateOption> selectionList, int selectedType) {}

    public void onUpdateClassicWhiteboardShareStatusNotification(ClassicWhiteboardShareStatus status) {}

    public void onZRWSharingStatusNotification(ZRWSharingStatus status) {}

    public void onUpdateLocalViewStatus(boolean isOn) {}

    public void onIncomingMeetingShareNotification(IncomingMeetingShareNot noti) {}

    /**
     * Delivers a list of SlideControlInfo, the same type that controlSlide takes as its slideInfo
     * argument.
     */
    public void onSlideControlNotification(List<SlideControlInfo> slideControlInfos) {}

    public void onDocsShareSettingsNotification(DocsShareSettingsInfo info) {}
}
