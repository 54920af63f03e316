/*
 * Holds the state of one meeting participant as a mutable bean: identity, roles, recording, audio,
 * video, camera, hand, reactions, interpreter, breakout, green room, smart tags, streaming and
 * time zone. Values come in through the setters and go out through the getters and toString, with
 * no logic in between and no ordering between calls. Every reference field starts non-null. Every
 * setter for a String, status object or list replaces null with the field's starting default, so
 * no getter returns null. Getters return the held objects and lists themselves, so changes a
 * caller makes to them change this participant.
 */
package us.zoom.zrcsdk.core.rooms.components.participant.model;

import java.util.ArrayList;
import java.util.List;

import us.zoom.zrcsdk.core.rooms.components.audio.model.AudioStatus;
import us.zoom.zrcsdk.core.rooms.components.camera.model.CameraControlStatus;
import us.zoom.zrcsdk.core.rooms.components.video.model.VideoStatus;

public class MeetingParticipant {

	// Basic information
	private int userID = 0;
	private int parentUserID = 0;
	/**
	 * Strings start as "" rather than null because toString calls length() on them directly, and
	 * the String setters below keep that true.
	 */
	private String userGUID = "";
	/**
	 * Holds one of the UserType constants, NORMAL by default; setUserType stores any int as given,
	 * so other values pass through.
	 */
	private int userType = UserType.NORMAL;
	private String userName = "";
	private String pronouns = "";
	private String avatarUrl = "";
	// User role
	private boolean isMySelf = false;
	private boolean isHost = false;
	private boolean isOriginalOrAlternativeHost = false;
	private boolean isCohost = false;
	private boolean isGuest = false;
	private boolean isViewOnlyUser = false;
	private boolean isViewOnlyUserCanTalk = false;
	// Recording
	private boolean canRecord = false;
	private boolean isRecording = false;
	private boolean recordingDisabled = false;
	private boolean isInSilentMode = false;
	private boolean isLeavingSilentMode = false;
	// Audio/Video/Hand
	private AudioStatus audioStatus = new AudioStatus(AudioStatus.AudioType.NONE, false);
	/**
	 * Status objects are built eagerly, so callers can read them before any update is set, and
	 * each of their setters falls back to a fresh instance of the same kind.
	 */
	private VideoStatus videoStatus = new VideoStatus();
	private CameraControlStatus cameraControlStatus = new CameraControlStatus();
	private HandStatus handStatus = new HandStatus();
	private AudioControlStatus audioControlStatus = new AudioControlStatus();
	// Emoji
	private String reactionEmoji = "";
	/**
	 * Holds one of the ReactionFeedback constants, NONE (0) by default; it is set apart from
	 * reactionEmoji, and nothing here keeps the two consistent.
	 */
	private int reactionFeedback = ReactionFeedback.NONE;
	// Interpreter
	private boolean isInterpreter = false;
	/**
	 * Starts as a fresh InterpretLanguageInfo even while isInterpreter is false; no code here ties
	 * the two fields together.
	 */
	private InterpretLanguageInfo activeInterpreterLanguage = new InterpretLanguageInfo();
	// Remote Control
	private boolean isRemoteControlAdmin = false;
	// For ZVA
	private boolean isVirtualAssistant = false;
	private boolean isCompanionModeUser = false;

	private boolean isCompanionZRUser = false;
	private BreakoutRoomStatus breakoutRoomStatus = new BreakoutRoomStatus();
	/**
	 * Starts with the WebinarBOStatus defaults: join index 0, empty session strings and userStatus
	 * -1.
	 */
	private WebinarBOStatus webinarBOStatus = new WebinarBOStatus();
	private boolean canPinMultiVideo = false;
	// Green Room
	private boolean isSupportGreenRoom = false;
	private boolean isInGreenRoom = false;
	private boolean isJoiningGreenRoom = false;
	// SmartName
	private List<SmartTagUser> smartNameTags = new ArrayList<SmartTagUser>();
	/**
	 * Both tag lists start as separate empty ArrayLists per instance, so filling one participant's
	 * tags never touches another's.
	 */
	private List<SmartTagUser> smartSpeakerTags = new ArrayList<SmartTagUser>();
	// RTMP
	private String attendeeJid = "";
	private boolean isRTMPUser = false;
	private boolean isActiveRTMPUser = false;
	private boolean isSimuliveUser = false;
	private boolean isActiveSimuliveUser = false;
	// Time zone
	private int timeZoneOffsetMinutes = 0;
	private boolean isSupportDisplayLocalTime = false;


	/**
	 * Leaves every field at its declared default; state is filled in afterward through the
	 * setters, in any order.
	 */
	public MeetingParticipant() {
	}

	public int getUserID() {
		return userID;
	}

	public int getParentUserID() {
		return parentUserID;
	}

	public String getUserGUID() {
		return userGUID;
	}

	public int getUserType() {
		return userType;
	}

	public String getUserName() {
		return userName;
	}

	public String getPronouns() {
		return pronouns;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public boolean isMySelf() {
		return isMySelf;
	}

	public boolean isHost() {
		return isHost;
	}

	public boolean isOriginalOrAlternativeHost() {
		return isOriginalOrAlternativeHost;
	}

	public boolean isCohost() {
		return isCohost;
	}

	public boolean isGuest() {
		return isGuest;
	}

	public boolean isViewOnlyUser() {
		return isViewOnlyUser;
	}

	public boolean isViewOnlyUserCanTalk() {
		return isViewOnlyUserCanTalk;
	}

	public boolean canRecord() {
		return canRecord;
	}

	public boolean isRecording() {
		return isRecording;
	}

	public boolean isRecordingDisabled() {
		return recordingDisabled;
	}

	public boolean isInSilentMode() {
		return isInSilentMode;
	}

	public boolean isLeavingSilentMode() {
		return isLeavingSilentMode;
	}

	/**
	 * Returns the held instance, not a copy, so mutating it updates this participant; the other
	 * status getters behave the same way.
	 */
	public AudioStatus getAudioStatus() {
		return audioStatus;
	}

	public VideoStatus getVideoStatus() {
		return videoStatus;
	}

	public CameraControlStatus getCameraControlStatus() {
		return cameraControlStatus;
	}

	public HandStatus getHandStatus() {
		return handStatus;
	}

	public AudioControlStatus getAudioControlStatus() {
		return audioControlStatus;
	}

	public String getReactionEmoji() {
		return reactionEmoji;
	}

	public int getReactionFeedback() {
		return reactionFeedback;
	}

	public boolean isInterpreter() {
		return isInterpreter;
	}

	public InterpretLanguageInfo getActiveInterpreterLanguage() {
		return activeInterpreterLanguage;
	}

	public boolean isRemoteControlAdmin() {
		return isRemoteControlAdmin;
	}

	public boolean isVirtualAssistant() {
		return isVirtualAssistant;
	}

	public boolean isCompanionModeUser() {
		return isCompanionModeUser;
	}

	public boolean isCompanionZRUser() {
		return isCompanionZRUser;
	}

	public BreakoutRoomStatus getBreakoutRoomStatus() {
		return breakoutRoomStatus;
	}

	public WebinarBOStatus getWebinarBOStatus() {
		return webinarBOStatus;
	}

	public boolean canPinMultiVideo() {
		return canPinMultiVideo;
	}

	public boolean isSupportGreenRoom() {
		return isSupportGreenRoom;
	}

	public boolean isInGreenRoom() {
		return isInGreenRoom;
	}

	public boolean isJoiningGreenRoom() {
		return isJoiningGreenRoom;
	}

	/**
	 * Returns the live list, so adding or removing entries changes this participant, and toString
	 * then reports the new size.
	 */
	public List<SmartTagUser> getSmartNameTags() {
		return smartNameTags;
	}

	public List<SmartTagUser> getSmartSpeakerTags() {
		return smartSpeakerTags;
	}

	public String getAttendeeJid() {
		return attendeeJid;
	}

	public boolean isRTMPUser() {
		return isRTMPUser;
	}

	public boolean isActiveRTMPUser() {
		return isActiveRTMPUser;
	}

	public boolean isSimuliveUser() {
		return isSimuliveUser;
	}

	public boolean isActiveSimuliveUser() {
		return isActiveSimuliveUser;
	}

	public int getTimeZoneOffsetMinutes() {
		return timeZoneOffsetMinutes;
	}

	public boolean isSupportDisplayLocalTime() {
		return isSupportDisplayLocalTime;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public void setParentUserID(int parentUserID) {
		this.parentUserID = parentUserID;
	}

	public void setUserGUID(String userGUID) {
		// Null is stored as "" so the userGUID.length() call in toString cannot throw; every other
		// String setter here follows the same rule.
		this.userGUID = userGUID != null ? userGUID : "";
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public void setUserName(String userName) {
		this.userName = userName != null ? userName : "";
	}

	public void setPronouns(String pronouns) {
		this.pronouns = pronouns != null ? pronouns : "";
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl != null ? avatarUrl : "";
	}

	public void setMySelf(boolean MySelf) {
		isMySelf = MySelf;
	}

	public void setHost(boolean host) {
		isHost = host;
	}

	public void setOriginalOrAlternativeHost(boolean originalOrAlternativeHost) {
		isOriginalOrAlternativeHost = originalOrAlternativeHost;
	}

	public void setCohost(boolean Cohost) {
		isCohost = Cohost;
	}

	public void setGuest(boolean guest) {
		isGuest = guest;
	}

	public void setViewOnlyUser(boolean ViewOnlyUser) {
		isViewOnlyUser = ViewOnlyUser;
	}

	public void setViewOnlyUserCanTalk(boolean viewOnlyUserCanTalk) {
		isViewOnlyUserCanTalk = viewOnlyUserCanTalk;
	}

	public void setCanRecord(boolean canRecord) {
		this.canRecord = canRecord;
	}

	public void setRecording(boolean recording) {
		isRecording = recording;
	}

	public void setRecordingDisabled(boolean recordingDisabled) {
		this.recordingDisabled = recordingDisabled;
	}

	public void setInSilentMode(boolean inSilentMode) {
		isInSilentMode = inSilentMode;
	}

	public void setLeavingSilentMode(boolean leavingSilentMode) {
		isLeavingSilentMode = leavingSilentMode;
	}

	public void setAudioStatus(AudioStatus audioStatus) {
		// Null resets the field to a new AudioStatus built with AudioType.NONE and false, matching
		// its initial value, instead of storing null.
		this.audioStatus = audioStatus != null ? audioStatus : new AudioStatus(AudioStatus.AudioType.NONE, false);
	}

	public void setVideoStatus(VideoStatus videoStatus) {
		this.videoStatus = videoStatus != null ? videoStatus : new VideoStatus();
	}

	public void setCameraControlStatus(CameraControlStatus cameraControlStatus) {
		this.cameraControlStatus = cameraControlStatus != null ? cameraControlStatus : new CameraControlStatus();
	}

	public void setHandStatus(HandStatus handStatus) {
		this.handStatus = handStatus != null ? handStatus : new HandStatus();
	}

	public void setAudioControlStatus(AudioControlStatus audioControlStatus) {
		this.audioControlStatus = audioControlStatus != null ? audioControlStatus : new AudioControlStatus();
	}

	public void setReactionEmoji(String reactionEmoji) {
		this.reactionEmoji = reactionEmoji != null ? reactionEmoji : "";
	}

	public void setReactionFeedback(int reactionFeedback) {
		// Stores the int as given, with no check against the ReactionFeedback constants.
		this.reactionFeedback = reactionFeedback;
	}

	public void setInterpreter(boolean isInterpreter) {
		this.isInterpreter = isInterpreter;
	}

	public void setActiveInterpreterLanguage(InterpretLanguageInfo activeInterpreterLanguage) {
		// Null becomes a new default InterpretLanguageInfo, so getActiveInterpreterLanguage always
		// returns an object.
		this.activeInterpreterLanguage = activeInterpreterLanguage != null ? activeInterpreterLanguage : new InterpretLanguageInfo();
	}

	public void setRemoteControlAdmin(boolean remoteControlAdmin) {
		isRemoteControlAdmin = remoteControlAdmin;
	}

	public void setVirtualAssistant(boolean virtualAssistant) {
		isVirtualAssistant = virtualAssistant;
	}

	public void setCompanionModeUser(boolean companionModeUser) {
		isCompanionModeUser = companionModeUser;
	}

	public void setCompanionZRUser(boolean companionZRUser) {
		isCompanionZRUser = companionZRUser;
	}

	public void setBreakoutRoomStatus(BreakoutRoomStatus breakoutRoomStatus) {
		this.breakoutRoomStatus = breakoutRoomStatus != null ? breakoutRoomStatus : new BreakoutRoomStatus();
	}

	public void setWebinarBOStatus(WebinarBOStatus webinarBOStatus) {
		this.webinarBOStatus = webinarBOStatus != null ? webinarBOStatus : new WebinarBOStatus();
	}

	public void setCanPinMultiVideo(boolean canPinMultiVideo) {
		this.canPinMultiVideo = canPinMultiVideo;
	}

	public void setSupportGreenRoom(boolean supportGreenRoom) {
		isSupportGreenRoom = supportGreenRoom;
	}

	public void setInGreenRoom(boolean inGreenRoom) {
		isInGreenRoom = inGreenRoom;
	}

	public void setJoiningGreenRoom(boolean joiningGreenRoom) {
		isJoiningGreenRoom = joiningGreenRoom;
	}

	public void setSmartNameTags(List<SmartTagUser> smartNameTags) {
		// A non-null list is kept by reference, not copied, so later changes the caller makes to
		// it show up here; null becomes a new empty list.
		this.smartNameTags = smartNameTags != null ? smartNameTags : new ArrayList<SmartTagUser>();
	}

	public void setSmartSpeakerTags(List<SmartTagUser> smartSpeakerTags) {
		this.smartSpeakerTags = smartSpeakerTags != null ? smartSpeakerTags : new ArrayList<SmartTagUser>();
	}

	public void setAttendeeJid(String attendeeJid) {
		this.attendeeJid = attendeeJid != null ? attendeeJid : "";
	}

	public void setRTMPUser(boolean RTMPUser) {
		isRTMPUser = RTMPUser;
	}

	public void setActiveRTMPUser(boolean activeRTMPUser) {
		isActiveRTMPUser = activeRTMPUser;
	}

	public void setSimuliveUser(boolean simuliveUser) {
		isSimuliveUser = simuliveUser;
	}

	public void setActiveSimuliveUser(boolean activeSimuliveUser) {
		isActiveSimuliveUser = activeSimuliveUser;
	}

	/**
	 * Stores the minutes as given, positive or negative and unbounded; for example both 330 and
	 * -300 are kept unchanged.
	 */
	public void setTimeZoneOffsetMinutes(int timeZoneOffsetMinutes) {
		this.timeZoneOffsetMinutes = timeZoneOffsetMinutes;
	}

	public void setSupportDisplayLocalTime(boolean supportDisplayLocalTime) {
		isSupportDisplayLocalTime = supportDisplayLocalTime;
	}

	@Override
	public String toString() {
		// Builds a summary in which identifier and free-text Strings appear only as lengths, so a
		// userName of "Room A" prints as [len=6], and the tag lists appear only as sizes.
		// reactionEmoji is printed in quotes, and nested status objects add their own toString
		// output. Fields mostly follow declaration order, but webinarBOStatus comes after the tag
		// lists.
		return "MeetingParticipant{" +
				"userID=" + userID +
				", parentUserID=" + parentUserID +
				", userGUID=" + "[len="+ userGUID.length() + "]" +
				", userType=" + userType +
				", userName=" + "[len="+ userName.length() + "]" +
				", pronouns=" + "[len="+ pronouns.length() + "]" +
				", avatarUrl=" + "[len="+ avatarUrl.length() + "]" +
				", isMySelf=" + isMySelf +
				", isHost=" + isHost +
				", isOriginalOrAlternativeHost=" + isOriginalOrAlternativeHost +
				", isCohost=" + isCohost +
				", isGuest=" + isGuest +
				", isViewOnlyUser=" + isViewOnlyUser +
				", isViewOnlyUserCanTalk=" + isViewOnlyUserCanTalk +
				", canRecord=" + canRecord +
				", isRecording=" + isRecording +
				", recordingDisabled=" + recordingDisabled +
				", isInSilentMode=" + isInSilentMode +
				", isLeavingSilentMode=" + isLeavingSilentMode +
				", audioStatus=" + audioStatus +
				", videoStatus=" + videoStatus +
				", cameraControlStatus=" + cameraControlStatus +
				", handStatus=" + handStatus +
				", audioControlStatus=" + audioControlStatus +
				", reactionEmoji=" + '\'' + reactionEmoji + '\'' +
				", reactionFeedback=" + reactionFeedback +
				", isInterpreter=" + isInterpreter +
				", activeInterpreterLanguage=" + activeInterpreterLanguage +
				", isRemoteControlAdmin=" + isRemoteControlAdmin +
				", isVirtualAssistant=" + isVirtualAssistant +
				", isCompanionModeUser=" + isCompanionModeUser +
				", isCompanionZRUser=" + isCompanionZRUser +
				", breakoutRoomStatus=" + breakoutRoomStatus +
				", canPinMultiVideo=" + canPinMultiVideo +
				", isSupportGreenRoom=" + isSupportGreenRoom +
				", isInGreenRoom=" + isInGreenRoom +
				", isJoiningGreenRoom=" + isJoiningGreenRoom +
				", smartNameTags=[size=" + (smartNameTags != null ? smartNameTags.size() : 0) + "]" +
				", smartSpeakerTags=[size=" + (smartSpeakerTags != null ? smartSpeakerTags.size() : 0) + "]" +
				", webinarBOStatus=" + webinarBOStatus +
				", attendeeJid=" + "[len="+ attendeeJid.length() + "]" +
				", isRTMPUser=" + isRTMPUser +
				", isActiveRTMPUser=" + isActiveRTMPUser +
				", isSimuliveUser=" + isSimuliveUser +
				", isActiveSimuliveUser=" + isActiveSimuliveUser +
				", timeZoneOffsetMinutes=" + timeZoneOffsetMinutes +
				", isSupportDisplayLocalTime=" + isSupportDisplayLocalTime +
				'}';
	}
}
