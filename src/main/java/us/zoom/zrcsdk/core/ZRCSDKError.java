/*
 * Declares the SDK's integer result codes as public constants and turns any of them into a short
 * English message. The constants are grouped into numeric blocks by topic, such as general
 * results, devices, cameras, meetings, sharing, breakout rooms, polling, SIP calls and chat, with
 * unused values left between blocks. The one static lookup method switches over the code, with a
 * case for each constant, and falls back to a generic text that carries the number. Nothing is
 * stored or set up, so the lookup can be called at any time, in any order and from any thread.
 */
package us.zoom.zrcsdk.core;

/**
 * Only static members are declared and the class keeps no state; the implicit public constructor
 * exists, but an instance adds nothing. Each constant is a public static final int set from a
 * literal, which makes it a compile-time constant. Java copies such values into the class files of
 * code that reads them, so a changed number here reaches other classes only after they are
 * recompiled. Renumbering an existing constant therefore carries more risk than adding a new one.
 */
public class ZRCSDKError {
    /**
     * Zero is the success value and the lookup maps it to "Success", so text can be fetched for
     * every result without first checking for failure. Codes 1 to 17 make up the general block.
     * Values 18 to 49 are not declared, so a call with 20 yields "Unknown error: 20".
     */
    public static final int ZRCSDKERR_SUCCESS = 0;
    public static final int ZRCSDKERR_INTERNAL_ERROR = 1;
    public static final int ZRCSDKERR_SERVICE_UNINITIALIZE = 2;
    public static final int ZRCSDKERR_NO_PERMISSION = 3;
    /**
     * 4 is the general feature-off code, but several blocks below have their own disabled codes,
     * such as 750 for meeting chat, 850 for reactions and 870 for smart tags. A check for a
     * disabled feature by value must list each of them, not only 4.
     */
    public static final int ZRCSDKERR_FEATURE_DISABLED = 4;
    public static final int ZRCSDKERR_ZR_NO_CAPABILITY = 5;
    public static final int ZRCSDKERR_INVALID_PARAMETER = 6;
    public static final int ZRCSDKERR_EVALUATION_DATE_EXPIRED = 7;
    /**
     * 8 and 15, the webinar and webinar backstage refusals, sit in this general block while the
     * other refusals by session kind sit at 50–54. Any test that treats a range as "not supported
     * in this session" has to add these two values by hand.
     */
    public static final int ZRCSDKERR_API_NOT_SUPPORT_IN_WEBINAR = 8;
    public static final int ZRCSDKERR_API_WRONG_USAGE = 9;
    public static final int ZRCSDKERR_ALREADY_IN_THIS_STATE = 10;
    public static final int ZRCSDKERR_NOT_CONNECT_TO_ZOOMROOM = 11;
    public static final int ZRCSDKERR_HOST_WITHOUT_CAPABILITY = 12;
    public static final int ZRCSDKERR_HOST_NOT_IN_MEETING = 13;
    public static final int ZRCSDKERR_CAN_NOT_PERFORM_ACTION = 14;
    public static final int ZRCSDKERR_API_NOT_SUPPORT_IN_WEBINAR_BACKSTAGE = 15;
    public static final int ZRCSDKERR_REQUEST_HAS_BEEN_RESPONSED = 16;
    /**
     * 17 is the general locked-on-web code, with the text "Web settings locked". 180, in the
     * virtual background block, reports a web lock on that one setting, so either value can mean a
     * lock set on the web.
     */
    public static final int ZRCSDKERR_WEB_SETTINGS_LOCKED = 17;

    /**
     * Block 50–54 covers an API call refused by the kind of session in progress. Per their
     * messages, these are a meeting, a breakout room, a webinar breakout room, a webinar debrief
     * session and a meeting switch in progress.
     */
    public static final int ZRCSDKERR_API_NOT_SUPPORT_IN_MEETING = 50;
    public static final int ZRCSDKERR_API_NOT_SUPPORT_IN_BO = 51;
    public static final int ZRCSDKERR_API_NOT_SUPPORT_IN_WEBINAR_BO = 52;
    public static final int ZRCSDKERR_API_NOT_SUPPORT_IN_WEBINAR_DEBRIEF_SESSION = 53;
    public static final int ZRCSDKERR_API_NOT_SUPPORT_IN_SWITCHING_MEETING = 54;

    /**
     * Devices use 100–112 and the camera block starts at 120, which leaves 113–119 free. 101 and
     * 102 report a disabled microphone or camera, while 104 reports that the current microphone's
     * audio is muted, a different condition with its own value.
     */
    public static final int ZRCSDKERR_DEVICE_NOT_EXIST = 100;
    public static final int ZRCSDKERR_MIC_DISABLED = 101;
    public static final int ZRCSDKERR_CAMERA_DISABLED = 102;
    public static final int ZRCSDKERR_NO_CEC_SCREEN = 103;
    public static final int ZRCSDKERR_AUDIO_IS_MUTED = 104;
    /**
     * 105 and 108 both concern network audio devices: 105 says none is present locally, and 108
     * says a device channel was not found.
     */
    public static final int ZRCSDKERR_NO_LOCAL_NETWORK_AUDIO_DEVICE = 105;
    public static final int ZRCSDKERR_ZR_NOT_IOT_DEVICE = 106;
    public static final int ZRCSDKERR_DEVICE_NOT_SUPPORT_IDENTIFY = 107;
    public static final int ZRCSDKERR_NETWORK_AUDIO_CHANNEL_NOT_FOUND = 108;
    public static final int ZRCSDKERR_DEVICE_NOT_CONNECTED = 109;
    public static final int ZRCSDKERR_SELECTED_MIC_IS_STETHOSCOPE = 110;
    public static final int ZRCSDKERR_DEVICE_NO_CAPABILITY = 111;
    public static final int ZRCSDKERR_MIC_IS_TROUBLESHOOTING = 112;

    /**
     * Camera codes fill 120 to 144 with no gap, so a new camera code cannot take a value inside
     * this run; 145 to 179 are free before the virtual background block at 180.
     */
    public static final int ZRCSDKERR_CAMERA_CAN_NOT_CONTROL = 120;
    public static final int ZRCSDKERR_CAMERA_CAN_NOT_MOVE = 121;
    public static final int ZRCSDKERR_CAMERA_CAN_NOT_ZOOM = 122;
    public static final int ZRCSDKERR_CAMERA_CAN_NOT_SWITCH = 123;
    public static final int ZRCSDKERR_CAMERA_CAN_NOT_CHANGE_PANTILT_SPEED = 124;
    public static final int ZRCSDKERR_CAMERA_NOT_SUPPORT_THE_SMART_MODE = 125;
    /**
     * 126 says the camera is not active and 127 that camera control is not enabled. 120, "Camera
     * can't control", is a third, separate code with its own text.
     */
    public static final int ZRCSDKERR_CAMERA_NOT_ACTIVE = 126;
    public static final int ZRCSDKERR_CAMERA_CONTROL_NOT_ENABLE = 127;
    public static final int ZRCSDKERR_CAMERA_THIS_CAMERA_IS_NOT_SHARING = 128;
    public static final int ZRCSDKERR_CAMERA_NOT_SUPPORT_PRESET = 129;
    public static final int ZRCSDKERR_CAMERA_NOT_SUPPORT_SPEAKER_SWITCHING = 130;
    public static final int ZRCSDKERR_CAMERA_CAN_NOT_ENABLE_COMPANION_ZR_CAMERA = 131;
    /**
     * 132 and 133 both concern director calibrate, one as "Not support director calibrate" and one
     * as the camera being unable to do it. 134 says the given camera does not support calibration,
     * and each of the three has its own text.
     */
    public static final int ZRCSDKERR_CAMERA_NOT_SUPPORT_DIRECTOR_CALIBRATE = 132;
    public static final int ZRCSDKERR_CAMERA_CAN_NOT_DIRECTOR_CALIBRATE = 133;
    public static final int ZRCSDKERR_CAMERA_THIS_CAMERA_NOT_SUPPORT_CALIBRATION = 134;
    /**
     * 135 and 143 are the camera codes whose messages report steps taken in the wrong order: the
     * first for calibration, the second for boundary configuration.
     */
    public static final int ZRCSDKERR_CAMERA_CALIBRATION_IN_WRONG_ORDER = 135;
    /**
     * 136 to 138 concern multi-camera: the function is not enabled, the count of cameras has
     * reached its maximum, or the camera cannot be selected for it.
     */
    public static final int ZRCSDKERR_CAMERA_MULTI_CAMERA_NOT_ENABLE = 136;
    public static final int ZRCSDKERR_CAMERA_COUNT_OF_MULTI_CAMERAS_REACH_MAX = 137;
    public static final int ZRCSDKERR_CAMERA_CAN_NOT_BE_SELECTED = 138;
    public static final int ZRCSDKERR_CAMERA_NOT_EXIST = 139;
    public static final int ZRCSDKERR_CAMERA_CAN_NOT_SET_COM_ID = 140;
    public static final int ZRCSDKERR_CAMERA_CAN_NOT_SET_DISPLAY_NAME = 141;
    public static final int ZRCSDKERR_CAMERA_NOT_SUPPORT_BOUNDARY = 142;
    public static final int ZRCSDKERR_CAMERA_BOUNDARY_CONFIGURATION_IN_WRONG_ORDER = 143;
    /**
     * 144 and 313 return mirror-image texts about an NDI camera. 144 says it is being shared and
     * cannot be selected, and 313 says it is being selected and cannot be shared. The two sit in
     * different blocks, camera and share, so edit both texts together.
     */
    public static final int ZRCSDKERR_NDI_CAMERA_NOT_SELECTABLE = 144;

    // virtual background error code
    public static final int ZRCSDKERR_VB_CAN_NOT_CHANGE_VB_WHEN_SETTING_LOCKED_ON_WEB = 180;
    /**
     * The block uses 180 to 183. 181 refuses a change while the room is in immersive cutout, and
     * 182 refuses changing to none while the feature is force enabled on the web. 183 reports that
     * blur was requested but the blur algorithm is not supported.
     */
    public static final int ZRCSDKERR_VB_CAN_NOT_CHANGE_VB_WHEN_IN_IMMERSIVE_CUTOUT = 181;
    public static final int ZRCSDKERR_VB_CAN_NOT_CHANGE_TO_NONE_WHEN_VB_FORCE_ENABLED = 182;
    public static final int ZRCSDKERR_VB_NOT_SUPPORT_BLUR_ALGORITHM = 183;

    /**
     * Block 200–202 covers an invalid meeting, an invalid meeting number and, per its text, a
     * meeting that is not a third party meeting. 212, in the next block, reports that third party
     * audio exists in the meeting, a different condition despite the similar name.
     */
    public static final int ZRCSDKERR_INVALID_MEETING = 200;
    public static final int ZRCSDKERR_INVALID_MEETING_NUMBER = 201;
    public static final int ZRCSDKERR_INVALID_THIRD_PARTY_MEETING = 202;

    /**
     * Block 210–212 concerns encryption and audio of the meeting. 210's text is "None unencrypted
     * attendee in webinar", and 211 reports a meeting that is not AES256 GCM encrypted.
     */
    public static final int ZRCSDKERR_NONE_UNENCRYPTED_ATTENDEE = 210;
    public static final int ZRCSDKERR_NOT_AES256_GCM_ENCRYPTED_MEETING = 211;
    public static final int ZRCSDKERR_MEETING_EXIST_THIRD_PARTY_AUDIO = 212;

    /**
     * Block 220–239 holds meeting-state codes, several in opposite pairs: 220 already in meeting
     * against 221 not in meeting, and 224 not in an end-to-end encrypted meeting against 230 in
     * one.
     */
    public static final int ZRCSDKERR_ALREADY_IN_MEETING = 220;
    public static final int ZRCSDKERR_NOT_IN_MEETING = 221;
    public static final int ZRCSDKERR_NOT_IN_WEBINAR = 222;
    public static final int ZRCSDKERR_NOT_IN_PSTN_CALLOUT_MEETING = 223;
    /**
     * This is the only name here with lower-case letters. Java names are case-sensitive, so it
     * must be written exactly as NOT_IN_E2EE_Meeting.
     */
    public static final int ZRCSDKERR_NOT_IN_E2EE_Meeting = 224;
    public static final int ZRCSDKERR_NOT_IN_INTEGRATION_MEETING = 225;
    public static final int ZRCSDKERR_NOT_IN_WEBINAR_PRACTICE_SESSION = 226;
    public static final int ZRCSDKERR_MEETING_NOT_SUPPORT_WAITING_ROOM = 227;
    public static final int ZRCSDKERR_MEETING_WAITING_ROOM_LOCKED = 228;
    public static final int ZRCSDKERR_CAN_NOT_JOIN_VIA_WEB_CLIENT = 229;
    public static final int ZRCSDKERR_IN_E2EE_MEETING = 230;
    /**
     * 231 (in waiting room) and 232 (in backstage debrief session) report where the room currently
     * is. 227 and 228 instead report that the meeting's waiting room is unsupported or locked.
     */
    public static final int ZRCSDKERR_IN_WAITING_ROOM = 231;
    public static final int ZRCSDKERR_IN_BACKSTAGE_DEBRIEF_SESSION = 232;
    public static final int ZRCSDKERR_SELF_OR_USER_IN_IMPROPER_POSITION_IN_WEBINAR = 233;
    /**
     * 234 and 235 are about meeting chat but sit in this block, apart from the chat block at
     * 750–767, so grouping chat failures by range must include both places.
     */
    public static final int ZRCSDKERR_MEETING_CHAT_NOT_SUPPORT_OR_ENABLE = 234;
    public static final int ZRCSDKERR_NOT_SUPPORT_CHAT_PRIVILEGE_CONTROL = 235;
    /**
     * 236 is for an incoming meeting call and 650 for an incoming SIP call. Their texts are close,
     * so tell them apart by value, not by message.
     */
    public static final int ZRCSDKERR_THIS_INCOMING_MEETING_CALL_NOT_EXIST = 236;
    /**
     * 229, 237 and 238 refuse joining by web client, by SIP and by phone, in that order; each has
     * its own value and text.
     */
    public static final int ZRCSDKERR_CAN_NOT_JOIN_VIA_SIP = 237;
    public static final int ZRCSDKERR_CAN_NOT_JOIN_VIA_PHONE = 238;
    public static final int ZRCSDKERR_NOT_SUPPORT_CURRENT_INTEGRATION_MEETING = 239;

    /**
     * Layout codes use 250 to 268, with 259 not declared, plus 279, which is declared below among
     * the spotlight codes. A new code here must avoid 279 as well as the taken values, or the
     * lookup's switch would hold two equal case labels and fail to compile.
     */
    public static final int ZRCSDKERR_VIEW_LAYOUT_FOLLOWING_HOST_ORDER = 250;
    public static final int ZRCSDKERR_SCREEN_CAN_NOT_BE_PINNED = 251;
    public static final int ZRCSDKERR_USER_ALREADY_PINNED_ON_SCREEN = 252;
    public static final int ZRCSDKERR_USER_ALREADY_BE_SPOTLIGHTED = 253;
    public static final int ZRCSDKERR_MEETING_NOT_SUPPORT_MULTI_PIN = 254;
    /**
     * Pin codes 252, 255 and 256 pair with spotlight codes 253, 257 and 258: already done, none
     * present, and the maximum count reached.
     */
    public static final int ZRCSDKERR_NO_USER_PINNED = 255;
    public static final int ZRCSDKERR_REACH_MAX_PINNED_USERS_COUNT = 256;
    public static final int ZRCSDKERR_NO_USER_SPOTLIGHTED = 257;
    public static final int ZRCSDKERR_REACH_MAX_SPOTLIGHTED_USERS_COUNT = 258;
    public static final int ZRCSDKERR_WRONG_NUMBER_OF_SPOTLIGHTED_USERS = 279;
    /**
     * 260 and 279 return near-identical texts ending "does not meet the conditions". 260 speaks of
     * the count of users in the meeting, 279 of the count of spotlighted users.
     */
    public static final int ZRCSDKERR_NOT_REACH_MIN_USERS_FOR_SPOTLIGHT = 260;
    /**
     * 261 and 262 concern NDI (not enabled, or a source already pinned), and 268 returns "Index
     * not persist NDI". 830, in a later block, reports NDI and HWIO both disabled.
     */
    public static final int ZRCSDKERR_NDI_NOT_ENABLE = 261;
    public static final int ZRCSDKERR_NDI_SOURCE_HAS_BEEN_PINNED = 262;
    public static final int ZRCSDKERR_NOT_IN_DYNAMIC_LAYOUT = 263;
    public static final int ZRCSDKERR_NO_SHARE_WHILE_IN_LIVE_FEED = 264;
    /**
     * 265 to 267 concern arranging the room's screens: adjusting when there is only one screen,
     * using the main screen as confidence monitor, and a position out of range.
     */
    public static final int ZRCSDKERR_CANNOT_ADJUST_ONLY_ONE_SCREEN = 265;
    public static final int ZRCSDKERR_CANNOT_SET_MAIN_SCREEN_AS_CONFIDENCE_MONITOR = 266;
    public static final int ZRCSDKERR_ADJUST_SCREEN_POSITION_OUT_OF_RANGE = 267;
    public static final int ZRCSDKERR_INDEX_NOT_PERSIST_NDI = 268;

    /**
     * Share codes run 300 to 313 without a gap. Blackmagic codes 302 to 305 form two pairs: not
     * sharing or not viewing locally, and data not ready to share or to view locally. 306 differs
     * from 128: the first says no camera is sharing, the second that the given camera is not.
     */
    public static final int ZRCSDKERR_MEETING_SHARE_IS_DISABLED = 300;
    public static final int ZRCSDKERR_NOT_IN_SHARING = 301;
    public static final int ZRCSDKERR_NOT_SHARING_BLACKMAGIC = 302;
    public static final int ZRCSDKERR_NOT_VIEWING_BLACKMAGIC_LOCALLY = 303;
    public static final int ZRCSDKERR_SHARING_BLACKMAGIC_DATA_NOT_READY = 304;
    public static final int ZRCSDKERR_VIEWING_BLACKMAGIC_LOCALLY_DATA_NOT_READY = 305;
    public static final int ZRCSDKERR_NO_CAMERA_IS_IN_SHARING = 306;
    /**
     * 307's text says the pin share action needs to be double-confirmed. 251 and 311 instead
     * report a screen that cannot be pinned or cannot be pinned share.
     */
    public static final int ZRCSDKERR_PIN_SHARE_NOT_DOUBLE_CONFIRMED = 307;
    /**
     * 308 to 310 concern share audio and mode: audio control on a single screen, a share without
     * audio, and a feature disabled in multi share mode.
     */
    public static final int ZRCSDKERR_SHARE_AUDIO_CONTROL_NOT_SUPPORT_ON_SINGLE_SCREEN = 308;
    public static final int ZRCSDKERR_SHARE_NOT_WITH_AUDIO = 309;
    public static final int ZRCSDKERR_NOT_AVAILABLE_WHILE_IN_MULTI_SHARE = 310;
    public static final int ZRCSDKERR_SCREEN_CAN_NOT_PIN_SHARE = 311;
    public static final int ZRCSDKERR_CAN_NOT_PIN_BACKSTAGE_SHARE_IN_WEBINAR = 312;
    public static final int ZRCSDKERR_THIS_CAMERA_NOT_SHAREABLE = 313;

    /**
     * Recording codes use 350 to 353. 351 and 352 each name a step needed before recording can
     * start (confirming a disclaimer, setting a notification email), while 353 reports that no
     * disclaimer prompt is needed. 407, in the user block, covers a user who cannot be allowed to
     * record.
     */
    public static final int ZRCSDKERR_RECORDING_NOT_AVAILABLE_IN_MEETING = 350;
    public static final int ZRCSDKERR_NOT_CONFIRM_START_RECORDING_DISCLAIMER = 351;
    public static final int ZRCSDKERR_NOT_SET_RECORDING_NOTIFICATION_EMAIL = 352;
    public static final int ZRCSDKERR_NO_NEED_TO_PROMPT_START_RECORDING_DISCLAIMER = 353;

    /**
     * User codes use 400 to 411. 400 and 401 both mean the participant could not be found, one by
     * user ID and one by guid. 402 and 403 refuse some actions for a multi stream video user or a
     * pure call in user, per their texts.
     */
    public static final int ZRCSDKERR_USER_NOT_FOUND_BY_ID = 400;
    public static final int ZRCSDKERR_USER_NOT_FOUND_BY_GUID = 401;
    public static final int ZRCSDKERR_USER_IS_MULTI_STREAM_VIDEO_USER = 402;
    public static final int ZRCSDKERR_USER_IS_PHONE_CALL_IN_USER = 403;
    /**
     * 404 and 405 report the user's webinar role as panelist or attendee, and 406 that the user is
     * in backstage.
     */
    public static final int ZRCSDKERR_USER_IS_PANELIST = 404;
    public static final int ZRCSDKERR_USER_IS_ATTENDEE = 405;
    public static final int ZRCSDKERR_USER_IN_BACKSTAGE = 406;
    /**
     * 407 to 411 refuse to let a given user be allowed to record or multi-pin, be spotlighted, or
     * be add-pinned or add-spotlighted.
     */
    public static final int ZRCSDKERR_USER_CAN_NOT_BE_ALLOWED_RECORDING = 407;
    public static final int ZRCSDKERR_USER_CAN_NOT_BE_ALLOWED_MULTI_PIN = 408;
    public static final int ZRCSDKERR_USER_CAN_NOT_BE_SPOTLIGHTED = 409;
    public static final int ZRCSDKERR_USER_CAN_NOT_BE_ADD_PINNED = 410;
    public static final int ZRCSDKERR_USER_CAN_NOT_BE_ADD_SPOTLIGHTED = 411;

    /**
     * Caption and transcription codes use 450–453 and 460–463, leaving 454–459 free. 451 and 453
     * say closed caption or live transcription is off because the New LTT feature is on, and their
     * texts point to New LTT caption instead. 460–463 cover that feature's caption, translated
     * caption, speaking language and translation language.
     */
    public static final int ZRCSDKERR_CLOSED_CAPTION_NOT_AVAILABLE = 450;
    public static final int ZRCSDKERR_CLOSED_CAPTION_DISABLED_BECAUSE_NEW_LTT_FEATURE_ON = 451;
    public static final int ZRCSDKERR_LIVE_TRANSCRIPTION_NOT_ENABLED = 452;
    public static final int ZRCSDKERR_LIVE_TRANSCRIPTION_DISABLED_BECAUSE_NEW_LTT_FEATURE_ON = 453;
    public static final int ZRCSDKERR_NEW_LTT_CAPTION_NOT_ENABLED = 460;
    public static final int ZRCSDKERR_NEW_LTT_CAPTION_TRANSLATED_CAPTION_NOT_ENABLED = 461;
    public static final int ZRCSDKERR_NEW_LTT_CAPTION_SPEAKING_LANGUAGE_NOT_AVAILABLE = 462;
    public static final int ZRCSDKERR_NEW_LTT_CAPTION_TRANSLATION_LANGUAGE_NOT_AVAILABLE = 463;

    /**
     * Codes 501 to 521, whose texts speak of breakout rooms, start at 501 rather than 500 and skip
     * 510, 512 and 513. Those values have no case and reach the default branch, so
     * getErrorMessage(510) returns "Unknown error: 510".
     */
    public static final int ZRCSDKERR_BO_NO_PERMISSION_TO_MANAGE_BO = 501;
    public static final int ZRCSDKERR_BO_CAN_NOT_CREATE_BO_AFTER_STARTED = 502;
    public static final int ZRCSDKERR_BO_CAN_NOT_EDIT_BO_AFTER_STARTED = 503;
    public static final int ZRCSDKERR_BO_CREATE_ROOM_COUNT_EXCEED_MAX = 504;
    public static final int ZRCSDKERR_BO_NOT_ENABLED_WEB_PRE_ASSIGN = 505;
    public static final int ZRCSDKERR_BO_BROADCAST_MESSAGE_IS_DISABLED = 506;
    public static final int ZRCSDKERR_BO_CAN_NOT_DELETE_MAIN_SESSION = 507;
    public static final int ZRCSDKERR_BO_NO_BREAKOUT_ROOM_ADDED = 508;
    public static final int ZRCSDKERR_BO_ROOM_INFO_NOT_FOUND_BY_BID = 509;
    public static final int ZRCSDKERR_BO_NOT_IN_PROGRESS = 511;
    /**
     * 514 and 515 refuse joining an unassigned room and leaving a breakout room. 516 and 517
     * report being outside a breakout room or outside the main session.
     */
    public static final int ZRCSDKERR_BO_NO_PERMISSION_JOIN_UNASSIGNED_ROOM = 514;
    public static final int ZRCSDKERR_BO_NO_PERMISSION_LEAVE_BO = 515;
    public static final int ZRCSDKERR_BO_NOT_IN_BREAKOUT_ROOM = 516;
    public static final int ZRCSDKERR_BO_NOT_IN_MAIN_SESSION = 517;
    /**
     * 518's text explains the refusal by the caller's role, "You are the breakout room manager",
     * rather than naming the blocked action.
     */
    public static final int ZRCSDKERR_BO_MANAGER_CAN_NOT_ASK_FOR_HELP = 518;
    public static final int ZRCSDKERR_BO_USER_UNASSIGNED_TO_BREAKOUT_ROOM = 519;
    public static final int ZRCSDKERR_BO_IN_STOPPING = 520;
    public static final int ZRCSDKERR_BO_REACH_CAPACITY = 521;

    /**
     * Block 550–557 covers BYOD. 550 refuses the mode itself, 551 to 554 refuse camera,
     * microphone, speaker and auto framing control, and 555 to 557 report manual operation, status
     * and HDMI share problems.
     */
    public static final int ZRCSDKERR_NOT_SUPPORT_BYOD_MODE = 550;
    public static final int ZRCSDKERR_NOT_SUPPORT_BYOD_CAMERA_CONTROL = 551;
    public static final int ZRCSDKERR_NOT_SUPPORT_BYOD_MICROPHONE_CONTROL = 552;
    public static final int ZRCSDKERR_NOT_SUPPORT_BYOD_SPEAKER_CONTROL = 553;
    public static final int ZRCSDKERR_NOT_SUPPORT_BYOD_AUTO_FRAMING = 554;
    public static final int ZRCSDKERR_BYOD_NOT_SUPPORT_MANUAL_OPERATE = 555;
    public static final int ZRCSDKERR_NOT_IN_RIGHT_BYOD_STATUS = 556;
    public static final int ZRCSDKERR_BYOD_HDMI_SHARE_NOT_SUPPORT_OR_NOT_READY = 557;

    /**
     * Polling codes fall into three groups. 600 to 602 deal with the poll session and which device
     * is in charge, 603 to 621 each name a field or rule that a question's answers broke, and 622
     * and 623 deal with the poll overlay. 601 refuses to grab control while another device is in
     * charge, and 602 asks the caller to take charge first.
     */
    public static final int ZRCSDKERR_POLLING_INACTIVE = 600;
    public static final int ZRCSDKERR_POLLING_ALREADY_EXIST_INCHARGE_DEVICE = 601;
    public static final int ZRCSDKERR_POLLING_NOT_INCHARGE_DEVICE = 602;
    public static final int ZRCSDKERR_POLLING_INVALID_QUESTION_TYPE = 603;
    public static final int ZRCSDKERR_POLLING_MISSING_QUESTION_ID = 604;
    public static final int ZRCSDKERR_POLLING_MISSING_QUESTION_INDEX = 605;
    public static final int ZRCSDKERR_POLLING_MISSING_QUESTION_ANSWERS = 606;
    public static final int ZRCSDKERR_POLLING_MISSING_ANSWER_ID = 607;
    public static final int ZRCSDKERR_POLLING_ANSWERS_COUNT_ERROR = 608;
    /**
     * 609 and 610 check the count of chosen answers for a single or multiple choice question, and
     * 616 and 617 repeat that count check for sub-questions.
     */
    public static final int ZRCSDKERR_POLLING_SINGLE_CHOICE_CAN_ONLY_CHOOSE_ONE_ANSWER = 609;
    public static final int ZRCSDKERR_POLLING_MULTI_CHOICE_SHOULD_CHOOSE_AT_LEAST_ONE = 610;
    public static final int ZRCSDKERR_POLLING_MISSING_SUB_QUESTIONS = 611;
    public static final int ZRCSDKERR_POLLING_MISSING_SUB_QUESTIONS_ID = 612;
    public static final int ZRCSDKERR_POLLING_MISSING_SUB_QUESTIONS_INDEX = 613;
    public static final int ZRCSDKERR_POLLING_MISSING_SUB_QUESTIONS_ANSWERS = 614;
    public static final int ZRCSDKERR_POLLING_MISSING_SUB_QUESTIONS_ANSWER_ID = 615;
    public static final int ZRCSDKERR_POLLING_SUB_QUESTIONS_ANSWERS_COUNT_ERROR = 616;
    public static final int ZRCSDKERR_POLLING_SUB_QUESTIONS_ANSWERS_CAN_ONLY_CHOOSE_ONE = 617;
    /**
     * 618 to 620 report a text answer that is absent, under the minimum character size, or over
     * the maximum.
     */
    public static final int ZRCSDKERR_POLLING_TEXT_ANSWER_EMPTY = 618;
    public static final int ZRCSDKERR_POLLING_TEXT_ANSWER_UNDER_SIZE = 619;
    public static final int ZRCSDKERR_POLLING_TEXT_ANSWER_OVER_SIZE = 620;
    public static final int ZRCSDKERR_POLLING_NOT_FILL_IN_ALL_BLANK = 621;
    public static final int ZRCSDKERR_POLLING_NOT_SUPPORT_SHOW_POLL_OVERLAY = 622;
    public static final int ZRCSDKERR_POLLING_SHOW_POLL_OVERLAY_NOT_ENABLED = 623;

    /**
     * SIP call codes use 650 to 672 with no gap. 651 and 652 report a call already present or no
     * call at all, and 653 and 654 a given call absent from the list or in the wrong state. 655
     * and 667 report a foreground call that is not in call or does not exist.
     */
    public static final int ZRCSDKERR_SIP_THIS_INCOMING_CALL_NOT_EXIST = 650;
    public static final int ZRCSDKERR_SIP_ALREADY_HAVE_CALL = 651;
    public static final int ZRCSDKERR_SIP_NO_CALL = 652;
    public static final int ZRCSDKERR_SIP_THIS_CALL_NOT_IN_SIP_CALL_LIST = 653;
    public static final int ZRCSDKERR_SIP_THIS_CALL_NOT_IN_AN_CORRECT_STATE = 654;
    public static final int ZRCSDKERR_SIP_FOREGROUND_NOT_IN_CALL = 655;
    public static final int ZRCSDKERR_SIP_NOT_IN_SIP_CALL_ACTIVITY = 656;
    public static final int ZRCSDKERR_SIP_SERVICE_NOT_AVAILABLE = 657;
    public static final int ZRCSDKERR_SIP_ZOOM_PHONE_NOT_AVAILABLE = 658;
    public static final int ZRCSDKERR_SIP_NUMBER_OF_CALLS_EXCEEDED_LIMIT = 659;
    /**
     * 660 to 666 concern merged, transferred and related calls. 660 and 661 limit merging, 662 to
     * 664 limit transfers (including a warm transfer), and 665 and 666 report an absent related
     * call ID or related call.
     */
    public static final int ZRCSDKERR_SIP_ALREADY_HAVE_MERGED_CALL = 660;
    public static final int ZRCSDKERR_SIP_THIS_MERGED_CALL_CAN_NOT_BE_MERGED = 661;
    public static final int ZRCSDKERR_SIP_THIS_CALL_IS_TRANSFERRING = 662;
    public static final int ZRCSDKERR_SIP_ALREADY_HAVE_WARM_TRANSFERRING_CALL = 663;
    public static final int ZRCSDKERR_SIP_CAN_NOT_TRANSFER_MERGED_CALL = 664;
    public static final int ZRCSDKERR_SIP_THIS_CALL_HAS_NO_RELATED_CALL_ID = 665;
    public static final int ZRCSDKERR_SIP_RELATED_CALL_NOT_EXIST = 666;
    public static final int ZRCSDKERR_SIP_HAVE_NO_FOREGROUND_CALL = 667;
    /**
     * 668 to 670 concern emergency calls and location: the call is an emergency call, location
     * permission cannot change in a meeting, or no emergency info exists.
     */
    public static final int ZRCSDKERR_SIP_THIS_CALL_IS_EMERGENCY_CALL = 668;
    public static final int ZRCSDKERR_SIP_CAN_NOT_CHANGE_LOCATION_PERMISSION_IN_MEETING = 669;
    public static final int ZRCSDKERR_SIP_NO_EMERGENCY_INFO = 670;
    public static final int ZRCSDKERR_SIP_NO_UNHOLD_CALL = 671;
    public static final int ZRCSDKERR_SIP_NOT_ALL_SIP_CALLS_IN_CALL = 672;

    /**
     * Block 700–705 returns texts that start "AI Companion", covering disabled summary and query
     * features, privilege setting items, and the summary notify email being already set or not
     * set.
     */
    public static final int ZRCSDKERR_AIC_MEETING_SUMMARY_DISABLED = 700;
    public static final int ZRCSDKERR_AIC_MEETING_QUERY_DISABLED = 701;
    public static final int ZRCSDKERR_AIC_NO_PRIVILEGE_SETTING_ITEM = 702;
    public static final int ZRCSDKERR_AIC_INVALID_PRIVILEGE_SETTING_ITEM = 703;
    public static final int ZRCSDKERR_AIC_ALREADY_SET_MEETING_SUMMARY_NOTIFY_EMAIL = 704;
    public static final int ZRCSDKERR_AIC_NOT_SET_MEETING_SUMMARY_NOTIFY_EMAIL = 705;

    /**
     * Chat codes use 750 to 767. 751's text is "Not new meeting chat" and 764's is "Please use new
     * chat APIs"; both concern the newer chat but are separate values. 752 and 753 are the require
     * and no-need pair for the CMC tip.
     */
    public static final int ZRCSDKERR_MEETING_CHAT_DISABLED = 750;
    public static final int ZRCSDKERR_MEETING_CHAT_NOT_NEW_CHAT_EXPERIENCE = 751;
    public static final int ZRCSDKERR_MEETING_CHAT_REQUIRE_TO_CONFIRM_CMC_TIP = 752;
    public static final int ZRCSDKERR_MEETING_CHAT_NO_NEED_TO_CONFIRM_CMC_TIP = 753;
    /**
     * 754 and 755 reject message content that is empty or has reached max size, while 756 to 758
     * report a thread, message or emoji that was not found.
     */
    public static final int ZRCSDKERR_MEETING_CHAT_EMPTY_MESSAGE_CONTENT = 754;
    public static final int ZRCSDKERR_MEETING_CHAT_MESSAGE_CONTENT_REACH_MAX_SIZE = 755;
    public static final int ZRCSDKERR_MEETING_CHAT_THREAD_NOT_FOUND = 756;
    public static final int ZRCSDKERR_MEETING_CHAT_MESSAGE_NOT_FOUND = 757;
    public static final int ZRCSDKERR_MEETING_CHAT_EMOJI_NOT_EXIST = 758;
    /**
     * 759 to 763 refuse sending, replying, deleting, editing or reacting with emoji, and 767
     * limits reacting to selected emojis only.
     */
    public static final int ZRCSDKERR_MEETING_CHAT_CAN_NOT_SEND_MESSAGE = 759;
    public static final int ZRCSDKERR_MEETING_CHAT_THREAD_CAN_NOT_REPLY = 760;
    public static final int ZRCSDKERR_MEETING_CHAT_MESSAGE_CAN_NOT_DELETE = 761;
    public static final int ZRCSDKERR_MEETING_CHAT_MESSAGE_CAN_NOT_EDIT = 762;
    public static final int ZRCSDKERR_MEETING_CHAT_MESSAGE_CAN_NOT_REACT_WITH_EMOJI = 763;
    public static final int ZRCSDKERR_MEETING_CHAT_PLEASE_USE_NEW_CHAT_API = 764;
    /**
     * 765's text requires a reply in a thread to have the same message type as the thread, and 766
     * reports a wrong user id for private chat.
     */
    public static final int ZRCSDKERR_MEETING_CHAT_COMMENT_TYPE_NOT_SAME_WITH_THREAD_TYPE = 765;
    public static final int ZRCSDKERR_MEETING_CHAT_PRIVATE_THREAD_USER_ID_ERROR = 766;
    public static final int ZRCSDKERR_MEETING_CHAT_ONLY_ALLOW_REACT_WITH_SELECTED_EMOJIS = 767;

    /**
     * 780 reports the HWIO service as unavailable; 830, below, with the text "NDI & HWIO service
     * both disabled", covers both services being off.
     */
    public static final int ZRCSDKERR_HWIO_SERVICE_UNAVAILABLE = 780;

    /**
     * QA codes 800 to 805 open with 800, "Not main controller", then refuse sending a question,
     * sending it anonymously, answering, commenting and upvoting.
     */
    public static final int ZRCSDKERR_QA_NOT_MAIN_ZRC = 800;
    public static final int ZRCSDKERR_QA_NOT_ALLOW_SEND_QUESTION = 801;
    public static final int ZRCSDKERR_QA_NOT_ALLOW_SEND_QUESTION_ANONYMOUS = 802;
    public static final int ZRCSDKERR_QA_NOT_ALLOW_ANSWER_QUESTION = 803;
    public static final int ZRCSDKERR_QA_NOT_ALLOW_COMMENT_QUESTION = 804;
    public static final int ZRCSDKERR_QA_NOT_ALLOW_UPVOTE_QUESTION = 805;

    public static final int ZRCSDKERR_NDI_HWIO_BOTH_DISABLED = 830;
    public static final int ZRCSDKERR_REACTION_DISABLED = 850;

    /**
     * 870 reports smart tags disabled and 871 unsupported. These are the highest declared values,
     * so any code above 871 reaches the default branch.
     */
    public static final int ZRCSDKERR_SMART_TAG_DISABLED = 870;
    public static final int ZRCSDKERR_SMART_TAG_UNSUPPORTED = 871;

    /**
     * Looks up errorCode in one switch and returns a fixed English string; it never returns null
     * and never throws. A value with no case, including negatives and the gaps between blocks,
     * goes to the default branch, so getErrorMessage(-1) returns "Unknown error: -1" and
     * getErrorMessage(999) returns "Unknown error: 999". Every constant above has its own case,
     * and Java requires case labels to be distinct, so the switch also proves at build time that
     * no two constants share a value.
     */
    public static String getErrorMessage(int errorCode) {
        // Cases follow no numeric order and none falls through, so their order has no effect on
        // the result; find a code by its constant name. A new constant without a matching case is
        // still legal Java but reports "Unknown error: " plus its number.
        switch (errorCode) {
            case ZRCSDKERR_INTERNAL_ERROR:
                return "Internal error";
            case ZRCSDKERR_INVALID_PARAMETER:
                return "Invalid parameter";
            case ZRCSDKERR_ZR_NOT_IOT_DEVICE:
                return "Zoom Room is not a IoT device";
            case ZRCSDKERR_API_NOT_SUPPORT_IN_WEBINAR:
                return "API not supported in webinar";
            case ZRCSDKERR_API_NOT_SUPPORT_IN_MEETING:
                return "API not supported in meeting";
            case ZRCSDKERR_API_NOT_SUPPORT_IN_BO:
                return "API not supported in breakout room";
            case ZRCSDKERR_API_NOT_SUPPORT_IN_WEBINAR_BO:
                return "API not supported in webinar breakout room";
            case ZRCSDKERR_API_NOT_SUPPORT_IN_WEBINAR_DEBRIEF_SESSION:
                return "API not supported in webinar debrief session";
            case ZRCSDKERR_EVALUATION_DATE_EXPIRED:
                return "Evaluation date expired";
            case ZRCSDKERR_API_NOT_SUPPORT_IN_WEBINAR_BACKSTAGE:
                return "API not supported in webinar backstage";
            case ZRCSDKERR_API_NOT_SUPPORT_IN_SWITCHING_MEETING:
                return "API not supported while switching meeting";
            case ZRCSDKERR_API_WRONG_USAGE:
                return "Wrong API usage";
            case ZRCSDKERR_FEATURE_DISABLED:
                return "Feature disabled";
            case ZRCSDKERR_NO_PERMISSION:
                return "No permission";
            case ZRCSDKERR_ZR_NO_CAPABILITY:
                return "Zoom Room has no capability";
            case ZRCSDKERR_CAN_NOT_PERFORM_ACTION:
                return "Cannot perform action";
            case ZRCSDKERR_NOT_IN_WEBINAR:
                return "Not in webinar";
            case ZRCSDKERR_NOT_IN_PSTN_CALLOUT_MEETING:
                return "Not in a pstn call out meeting";
            case ZRCSDKERR_NOT_IN_E2EE_Meeting:
                return "Not in end-to-end encrypted meeting";
            case ZRCSDKERR_IN_E2EE_MEETING:
                return "In an end-to-end encrypted meeting";
            case ZRCSDKERR_NONE_UNENCRYPTED_ATTENDEE:
                return "None unencrypted attendee in webinar";
            case ZRCSDKERR_NOT_IN_MEETING:
                return "Not in meeting";
            case ZRCSDKERR_ALREADY_IN_MEETING:
                return "Already in meeting";
            case ZRCSDKERR_CAMERA_CAN_NOT_CONTROL:
                return "Camera can't control";
            case ZRCSDKERR_CAMERA_CAN_NOT_MOVE:
                return "Camera can't move";
            case ZRCSDKERR_CAMERA_CAN_NOT_ZOOM:
                return "Camera can't zoom";
            case ZRCSDKERR_CAMERA_CAN_NOT_SWITCH:
                return "Camera can't switch to another one";
            case ZRCSDKERR_CAMERA_CAN_NOT_CHANGE_PANTILT_SPEED:
                return "Camera can't change pan tilt speed";
            case ZRCSDKERR_CAMERA_NOT_SUPPORT_THE_SMART_MODE:
                return "Camera not support the smart camera mode";
            case ZRCSDKERR_DEVICE_NOT_EXIST:
                return "Device not exist";
            case ZRCSDKERR_HOST_NOT_IN_MEETING:
                return "Host not in meeting";
            case ZRCSDKERR_HOST_WITHOUT_CAPABILITY:
                return "Host without capability";
            case ZRCSDKERR_NOT_CONNECT_TO_ZOOMROOM:
                return "Not connected to Zoom Room";
            case ZRCSDKERR_ALREADY_IN_THIS_STATE:
                return "Already in this state";
            case ZRCSDKERR_SERVICE_UNINITIALIZE:
                return "Service not initialized";
            case ZRCSDKERR_REQUEST_HAS_BEEN_RESPONSED:
                return "Request has been responsed";
            case ZRCSDKERR_INVALID_MEETING:
                return "Meeting is not valid";
            case ZRCSDKERR_INVALID_MEETING_NUMBER:
                return "Meeting number is not valid";
            case ZRCSDKERR_CAMERA_NOT_ACTIVE:
                return "Camera is not active";
            case ZRCSDKERR_AUDIO_IS_MUTED:
                return "Current microphone's audio is muted";
            case ZRCSDKERR_USER_IS_MULTI_STREAM_VIDEO_USER:
                return "Multi stream video user not supports some actions";
            case ZRCSDKERR_USER_NOT_FOUND_BY_GUID:
                return "User info not found by guid";
            case ZRCSDKERR_USER_IS_PHONE_CALL_IN_USER:
                return "Pure call in user not supports some actions";
            case ZRCSDKERR_USER_IS_PANELIST:
                return "User is panelist";
            case ZRCSDKERR_USER_IS_ATTENDEE:
                return "User is attendee";
            case ZRCSDKERR_CAMERA_CONTROL_NOT_ENABLE:
                return "Camera control is not enable";
            case ZRCSDKERR_NO_CEC_SCREEN:
                return "NO CEC screen";
            case ZRCSDKERR_CAMERA_THIS_CAMERA_IS_NOT_SHARING:
                return "Camera is not sharing";
            case ZRCSDKERR_CAMERA_NOT_SUPPORT_PRESET:
                return "Camera not support preset";
            case ZRCSDKERR_CAMERA_NOT_SUPPORT_SPEAKER_SWITCHING:
                return "Not support speaker switching";
            case ZRCSDKERR_CAMERA_CAN_NOT_ENABLE_COMPANION_ZR_CAMERA:
                return "Companion ZR's camera can't enable";
            case ZRCSDKERR_CAMERA_NOT_SUPPORT_DIRECTOR_CALIBRATE:
                return "Not support director calibrate";
            case ZRCSDKERR_CAMERA_CAN_NOT_DIRECTOR_CALIBRATE:
                return "Camera can not director calibrate";
            case ZRCSDKERR_CAMERA_THIS_CAMERA_NOT_SUPPORT_CALIBRATION:
                return "The camera not support calibration";
            case ZRCSDKERR_CAMERA_CALIBRATION_IN_WRONG_ORDER:
                return "Calibration in wrong order";
            case ZRCSDKERR_CAMERA_MULTI_CAMERA_NOT_ENABLE:
                return "Multi-camera function not enable";
            case ZRCSDKERR_CAMERA_COUNT_OF_MULTI_CAMERAS_REACH_MAX:
                return "The count of multi cameras reaches max";
            case ZRCSDKERR_CAMERA_CAN_NOT_BE_SELECTED:
                return "The camera can't be selected for multi-camera";
            case ZRCSDKERR_CAMERA_NOT_EXIST:
                return "The camera can't be found";
            case ZRCSDKERR_CAMERA_CAN_NOT_SET_COM_ID:
                return "Camera can't set com ID";
            case ZRCSDKERR_CAMERA_CAN_NOT_SET_DISPLAY_NAME:
                return "Camera can't set display name";
            case ZRCSDKERR_CAMERA_NOT_SUPPORT_BOUNDARY:
                return "Not support camera boundary";
            case ZRCSDKERR_CAMERA_BOUNDARY_CONFIGURATION_IN_WRONG_ORDER:
                return "Camera boundary configuration is in wrong order";
            case ZRCSDKERR_VIEW_LAYOUT_FOLLOWING_HOST_ORDER:
                return "Current view layout is following host order";
            case ZRCSDKERR_CAN_NOT_JOIN_VIA_WEB_CLIENT:
                return "You can't join the meeting via web client";
            case ZRCSDKERR_USER_ALREADY_PINNED_ON_SCREEN:
                return "User video is already been pinned on screen";
            case ZRCSDKERR_USER_ALREADY_BE_SPOTLIGHTED:
                return "User is already been spotlighted";
            case ZRCSDKERR_MEETING_NOT_SUPPORT_MULTI_PIN:
                return "The meeting doesn't support multi-pin";
            case ZRCSDKERR_NO_USER_PINNED:
                return "No user pinned on screen";
            case ZRCSDKERR_REACH_MAX_PINNED_USERS_COUNT:
                return "Screen's pinned users count reach max limit";
            case ZRCSDKERR_NO_USER_SPOTLIGHTED:
                return "No user spotlighted";
            case ZRCSDKERR_REACH_MAX_SPOTLIGHTED_USERS_COUNT:
                return "Screen's spotlighted users count reach max limit";
            case ZRCSDKERR_NOT_REACH_MIN_USERS_FOR_SPOTLIGHT:
                return "The count of users in meeting does not meet the conditions";
            case ZRCSDKERR_MEETING_SHARE_IS_DISABLED:
                return "Meeting Share is disabled";
            case ZRCSDKERR_NOT_IN_SHARING:
                return "Not in sharing";
            case ZRCSDKERR_RECORDING_NOT_AVAILABLE_IN_MEETING:
                return "Recording is not available in current meeting";
            case ZRCSDKERR_NOT_CONFIRM_START_RECORDING_DISCLAIMER:
                return "You can't start recording before confirming start recording disclaimer";
            case ZRCSDKERR_USER_NOT_FOUND_BY_ID:
                return "Can not find the participant by provided userID";
            case ZRCSDKERR_NOT_SHARING_BLACKMAGIC:
                return "Blackmagic is not in sharing";
            case ZRCSDKERR_NOT_VIEWING_BLACKMAGIC_LOCALLY:
                return "Blackmagic is not viewing locally";
            case ZRCSDKERR_NDI_NOT_ENABLE:
                return "NDI not enable";
            case ZRCSDKERR_NDI_SOURCE_HAS_BEEN_PINNED:
                return "The NDI source has been pinned";
            case ZRCSDKERR_NOT_IN_DYNAMIC_LAYOUT:
                return "Not in dynamic layout";
            case ZRCSDKERR_SHARING_BLACKMAGIC_DATA_NOT_READY:
                return "Blackmagic data is not ready to share";
            case ZRCSDKERR_VIEWING_BLACKMAGIC_LOCALLY_DATA_NOT_READY:
                return "Blackmagic data is not ready to view locally";
            case ZRCSDKERR_VB_CAN_NOT_CHANGE_VB_WHEN_SETTING_LOCKED_ON_WEB:
                return "Can not change virtual background when setting is locked on web";
            case ZRCSDKERR_VB_CAN_NOT_CHANGE_VB_WHEN_IN_IMMERSIVE_CUTOUT:
                return "Can not change virtual background when ZR is in immersive cutout";
            case ZRCSDKERR_VB_CAN_NOT_CHANGE_TO_NONE_WHEN_VB_FORCE_ENABLED:
                return "Can not change virtual background when virtual background is force enabled on web";
            case ZRCSDKERR_VB_NOT_SUPPORT_BLUR_ALGORITHM:
                return "Try to change virtual background to blur but blur algorithm is not supported";
            case ZRCSDKERR_WEB_SETTINGS_LOCKED:
                return "Web settings locked";
            case ZRCSDKERR_LIVE_TRANSCRIPTION_NOT_ENABLED:
                return "Live transcription is not enabled";
            case ZRCSDKERR_LIVE_TRANSCRIPTION_DISABLED_BECAUSE_NEW_LTT_FEATURE_ON:
                return "Live transcription is disabled, use New LTT caption instead";
            case ZRCSDKERR_CLOSED_CAPTION_NOT_AVAILABLE:
                return "Closed caption is not available";
            case ZRCSDKERR_CLOSED_CAPTION_DISABLED_BECAUSE_NEW_LTT_FEATURE_ON:
                return "Closed caption is disabled, use New LTT caption instead";
            case ZRCSDKERR_SELECTED_MIC_IS_STETHOSCOPE:
                return "The selected microphone is stethoscope";
            case ZRCSDKERR_DEVICE_NO_CAPABILITY:
                return "The device has no capability";
            case ZRCSDKERR_MIC_IS_TROUBLESHOOTING:
                return "The microphone is troubleshooting";
            case ZRCSDKERR_MEETING_NOT_SUPPORT_WAITING_ROOM:
                return "Meeting not support waiting room";
            case ZRCSDKERR_MEETING_WAITING_ROOM_LOCKED:
                return "Meeting waiting room is locked";
            // Case order has no effect here, so 279's case can sit among the waiting room and
            // webinar cases rather than beside 260.
            case ZRCSDKERR_WRONG_NUMBER_OF_SPOTLIGHTED_USERS:
                return "The count of spotlighted users does not meet the conditions";
            case ZRCSDKERR_IN_BACKSTAGE_DEBRIEF_SESSION:
                return "In webinar backstage debrief session";
            case ZRCSDKERR_IN_WAITING_ROOM:
                return "In waiting room";
            case ZRCSDKERR_SELF_OR_USER_IN_IMPROPER_POSITION_IN_WEBINAR:
                return "Self or the user is not in proper position in webinar";
            case ZRCSDKERR_NOT_IN_WEBINAR_PRACTICE_SESSION:
                return "Not in webinar practice session";
            case ZRCSDKERR_NOT_IN_INTEGRATION_MEETING:
                return "Not in integration meeting";
            case ZRCSDKERR_CAN_NOT_JOIN_VIA_SIP:
                return "You can't join the meeting via SIP";
            case ZRCSDKERR_NOT_SUPPORT_CURRENT_INTEGRATION_MEETING:
                return "Not support current integration meeting";
            case ZRCSDKERR_NEW_LTT_CAPTION_NOT_ENABLED:
                return "New LTT Caption feature is not enabled";
            case ZRCSDKERR_NEW_LTT_CAPTION_TRANSLATED_CAPTION_NOT_ENABLED:
                return "New LTT Caption translated caption feature is not enabled";
            case ZRCSDKERR_NEW_LTT_CAPTION_SPEAKING_LANGUAGE_NOT_AVAILABLE:
                return "New LTT Caption speaking language is not available";
            case ZRCSDKERR_NEW_LTT_CAPTION_TRANSLATION_LANGUAGE_NOT_AVAILABLE:
                return "New LTT Caption translation language is not available";
            case ZRCSDKERR_NO_NEED_TO_PROMPT_START_RECORDING_DISCLAIMER:
                return "No need to prompt start recording disclaimer";
            case ZRCSDKERR_NO_SHARE_WHILE_IN_LIVE_FEED:
                return "No share source while in live feed";
            case ZRCSDKERR_USER_IN_BACKSTAGE:
                return "The user is in backstage";
            case ZRCSDKERR_USER_CAN_NOT_BE_ALLOWED_RECORDING:
                return "The user can't be allowed to record";
            case ZRCSDKERR_USER_CAN_NOT_BE_ALLOWED_MULTI_PIN:
                return "The user can't be allowed to multi-pin";
            case ZRCSDKERR_USER_CAN_NOT_BE_SPOTLIGHTED:
                return "User can not be spotlighted";
            case ZRCSDKERR_USER_CAN_NOT_BE_ADD_PINNED:
                return "The user can't be add-pinned";
            case ZRCSDKERR_CANNOT_ADJUST_ONLY_ONE_SCREEN:
                return "Cannot adjust screen while ZR only has one screen";
            case ZRCSDKERR_NETWORK_AUDIO_CHANNEL_NOT_FOUND:
                return "Network audio device channel not found";
            case ZRCSDKERR_CANNOT_SET_MAIN_SCREEN_AS_CONFIDENCE_MONITOR:
                return "Cannot use main screen as confidence monitor";
            case ZRCSDKERR_DEVICE_NOT_CONNECTED:
                return "Device not connected";
            case ZRCSDKERR_DEVICE_NOT_SUPPORT_IDENTIFY:
                return "Device not support identify";
            case ZRCSDKERR_SCREEN_CAN_NOT_BE_PINNED:
                return "Screen cannot be pinned";
            case ZRCSDKERR_SCREEN_CAN_NOT_PIN_SHARE:
                return "Screen cannot be pinned share";
            case ZRCSDKERR_CAN_NOT_PIN_BACKSTAGE_SHARE_IN_WEBINAR:
                return "Cannot pin backstage share in webinar";
            case ZRCSDKERR_INDEX_NOT_PERSIST_NDI:
                return "Index not persist NDI";
            case ZRCSDKERR_NOT_SET_RECORDING_NOTIFICATION_EMAIL:
                return "You can't start recording before setting recording notification email";
            case ZRCSDKERR_ADJUST_SCREEN_POSITION_OUT_OF_RANGE:
                return "Adjust screen position out of range";
            case ZRCSDKERR_USER_CAN_NOT_BE_ADD_SPOTLIGHTED:
                return "The user can't be add-spotlighted";
            case ZRCSDKERR_PIN_SHARE_NOT_DOUBLE_CONFIRMED:
                return "Current pin share action needs to be double-confirmed";
            case ZRCSDKERR_BO_NO_PERMISSION_TO_MANAGE_BO:
                return "No permission to manage breakout room";
            case ZRCSDKERR_BO_CAN_NOT_CREATE_BO_AFTER_STARTED:
                return "Can't create breakout room when bo is started or stopping";
            case ZRCSDKERR_BO_CAN_NOT_EDIT_BO_AFTER_STARTED:
                return "Can't edit breakout room when bo is started or stopping";
            case ZRCSDKERR_BO_CREATE_ROOM_COUNT_EXCEED_MAX:
                return "Create breakout room count exceeds max room count";
            case ZRCSDKERR_BO_NOT_ENABLED_WEB_PRE_ASSIGN:
                return "Web pre-assign bo not enabled";
            case ZRCSDKERR_BO_BROADCAST_MESSAGE_IS_DISABLED:
                return "Broadcast message to breakout room is disabled";
            case ZRCSDKERR_BO_CAN_NOT_DELETE_MAIN_SESSION:
                return "Can't delete breakout room main session";
            case ZRCSDKERR_BO_NO_BREAKOUT_ROOM_ADDED:
                return "No breakout rooms added";
            case ZRCSDKERR_BO_ROOM_INFO_NOT_FOUND_BY_BID:
                return "Can't found the correspond breakout room info with sessionBID";
            case ZRCSDKERR_BO_NO_PERMISSION_JOIN_UNASSIGNED_ROOM:
                return "You have no permission to join unassigned breakout room";
            case ZRCSDKERR_BO_NO_PERMISSION_LEAVE_BO:
                return "No permission to leave breakout room";
            case ZRCSDKERR_BO_NOT_IN_BREAKOUT_ROOM:
                return "Not in a breakout room";
            case ZRCSDKERR_BO_NOT_IN_MAIN_SESSION:
                return "Not in main session";
            case ZRCSDKERR_BO_MANAGER_CAN_NOT_ASK_FOR_HELP:
                return "You are the breakout room manager";
            case ZRCSDKERR_BO_USER_UNASSIGNED_TO_BREAKOUT_ROOM:
                return "User is not assigned to any breakout rooms";
            case ZRCSDKERR_BO_IN_STOPPING:
                return "BO is in stopping";
            case ZRCSDKERR_BO_NOT_IN_PROGRESS:
                return "Breakout Room is not in progress";
            case ZRCSDKERR_BO_REACH_CAPACITY:
                return "Reaching capacity";
            case ZRCSDKERR_NOT_SUPPORT_BYOD_MODE:
                return "Not support BYOD mode";
            case ZRCSDKERR_NOT_SUPPORT_BYOD_CAMERA_CONTROL:
                return "Not support BYOD camera control";
            case ZRCSDKERR_NOT_SUPPORT_BYOD_MICROPHONE_CONTROL:
                return "Not support BYOD microphone control";
            case ZRCSDKERR_NOT_SUPPORT_BYOD_SPEAKER_CONTROL:
                return "Not support BYOD speaker control";
            case ZRCSDKERR_NOT_SUPPORT_BYOD_AUTO_FRAMING:
                return "Not support BYOD auto framing";
            case ZRCSDKERR_BYOD_NOT_SUPPORT_MANUAL_OPERATE:
                return "BYOD mode not support manual operate";
            case ZRCSDKERR_NOT_IN_RIGHT_BYOD_STATUS:
                return "Not in right BYOD status";
            case ZRCSDKERR_BYOD_HDMI_SHARE_NOT_SUPPORT_OR_NOT_READY:
                return "BYOD HDMI share not support or not ready";
            case ZRCSDKERR_POLLING_INACTIVE:
                return "Polling session is inactive";
            case ZRCSDKERR_POLLING_ALREADY_EXIST_INCHARGE_DEVICE:
                return "Already exist incharge device, you cannot grab control";
            case ZRCSDKERR_POLLING_NOT_INCHARGE_DEVICE:
                return "Not the incharge device of polling, take in charge before action";
            case ZRCSDKERR_POLLING_INVALID_QUESTION_TYPE:
                return "Question type is invalid";
            case ZRCSDKERR_POLLING_MISSING_QUESTION_ID:
                return "Question ID is absent";
            case ZRCSDKERR_POLLING_MISSING_QUESTION_INDEX:
                return "Question index is absent";
            case ZRCSDKERR_POLLING_MISSING_QUESTION_ANSWERS:
                return "Question's answers are absent";
            case ZRCSDKERR_POLLING_MISSING_ANSWER_ID:
                return "Question's answer's ID is absent";
            case ZRCSDKERR_POLLING_ANSWERS_COUNT_ERROR:
                return "Question's answers count error";
            case ZRCSDKERR_POLLING_SINGLE_CHOICE_CAN_ONLY_CHOOSE_ONE_ANSWER:
                return "Single Choice question can only choose one answer";
            case ZRCSDKERR_POLLING_MULTI_CHOICE_SHOULD_CHOOSE_AT_LEAST_ONE:
                return "Multi Choice's question should choose at least one answer";
            case ZRCSDKERR_POLLING_MISSING_SUB_QUESTIONS_ID:
                return "Sub-question ID is absent";
            case ZRCSDKERR_POLLING_MISSING_SUB_QUESTIONS_INDEX:
                return "Sub-question index is absent";
            case ZRCSDKERR_POLLING_MISSING_SUB_QUESTIONS_ANSWERS:
                return "Sub-question answers are absent";
            case ZRCSDKERR_POLLING_MISSING_SUB_QUESTIONS_ANSWER_ID:
                return "Sub-question answer ID is absent";
            case ZRCSDKERR_POLLING_SUB_QUESTIONS_ANSWERS_COUNT_ERROR:
                return "Sub-question answers count error";
            case ZRCSDKERR_POLLING_SUB_QUESTIONS_ANSWERS_CAN_ONLY_CHOOSE_ONE:
                return "Sub-question answers can only choose one";
            case ZRCSDKERR_POLLING_TEXT_ANSWER_EMPTY:
                return "Text answer is absent";
            case ZRCSDKERR_POLLING_MISSING_SUB_QUESTIONS:
                return "Sub-question missing";
            case ZRCSDKERR_POLLING_TEXT_ANSWER_UNDER_SIZE:
                return "Text answer under min character size limit";
            case ZRCSDKERR_POLLING_TEXT_ANSWER_OVER_SIZE:
                return "Text answer over max character size limit";
            case ZRCSDKERR_POLLING_NOT_FILL_IN_ALL_BLANK:
                return "Not fill in all blank";
            case ZRCSDKERR_POLLING_NOT_SUPPORT_SHOW_POLL_OVERLAY:
                return "ZR Not support show poll overlay";
            case ZRCSDKERR_POLLING_SHOW_POLL_OVERLAY_NOT_ENABLED:
                return "Show poll overlay not enabled";
            case ZRCSDKERR_SIP_THIS_INCOMING_CALL_NOT_EXIST:
                return "The incoming call is not in incoming calls";
            case ZRCSDKERR_SIP_ALREADY_HAVE_CALL:
                return "Already have a SIP call";
            case ZRCSDKERR_SIP_NO_CALL:
                return "No SIP call in current time";
            case ZRCSDKERR_SIP_THIS_CALL_NOT_IN_SIP_CALL_LIST:
                return "The SIP call is not in SIP calls";
            case ZRCSDKERR_SIP_THIS_CALL_NOT_IN_AN_CORRECT_STATE:
                return "The SIP call is not in correct state";
            case ZRCSDKERR_SIP_FOREGROUND_NOT_IN_CALL:
                return "Foreground call is not in call";
            case ZRCSDKERR_SIP_NOT_IN_SIP_CALL_ACTIVITY:
                return "Not in SIP call activity";
            case ZRCSDKERR_SIP_SERVICE_NOT_AVAILABLE:
                return "SIP service is not available";
            case ZRCSDKERR_SIP_ZOOM_PHONE_NOT_AVAILABLE:
                return "Zoom Phone is not available";
            case ZRCSDKERR_SIP_NUMBER_OF_CALLS_EXCEEDED_LIMIT:
                return "Number of calls exceeds limit";
            case ZRCSDKERR_SIP_ALREADY_HAVE_MERGED_CALL:
                return "Already have merged call";
            case ZRCSDKERR_SIP_THIS_MERGED_CALL_CAN_NOT_BE_MERGED:
                return "This call can not be merged";
            case ZRCSDKERR_SIP_THIS_CALL_IS_TRANSFERRING:
                return "The call is transferring";
            case ZRCSDKERR_SIP_ALREADY_HAVE_WARM_TRANSFERRING_CALL:
                return "Already have warm transferring call";
            case ZRCSDKERR_SIP_CAN_NOT_TRANSFER_MERGED_CALL:
                return "Can not transfer merged call";
            case ZRCSDKERR_SIP_THIS_CALL_HAS_NO_RELATED_CALL_ID:
                return "The call has no related call ID";
            case ZRCSDKERR_SIP_RELATED_CALL_NOT_EXIST:
                return "Related call does not exist";
            case ZRCSDKERR_SIP_HAVE_NO_FOREGROUND_CALL:
                return "Have no foreground call";
            case ZRCSDKERR_SIP_THIS_CALL_IS_EMERGENCY_CALL:
                return "The call is emergency call";
            case ZRCSDKERR_SIP_CAN_NOT_CHANGE_LOCATION_PERMISSION_IN_MEETING:
                return "Can not change location permission in meeting";
            case ZRCSDKERR_SIP_NO_EMERGENCY_INFO:
                return "No emergency info";
            case ZRCSDKERR_SIP_NO_UNHOLD_CALL:
                return "No unhold call";
            case ZRCSDKERR_SIP_NOT_ALL_SIP_CALLS_IN_CALL:
                return "Not all SIP calls in call";
            case ZRCSDKERR_NDI_CAMERA_NOT_SELECTABLE:
                return "This NDI camera is currently being shared and cannot be selected";
            case ZRCSDKERR_THIS_CAMERA_NOT_SHAREABLE:
                return "This NDI camera is currently being selected and cannot be shared";
            case ZRCSDKERR_AIC_MEETING_SUMMARY_DISABLED:
                return "AI Companion meeting summary disabled";
            case ZRCSDKERR_AIC_MEETING_QUERY_DISABLED:
                return "AI Companion meeting query disabled";
            case ZRCSDKERR_AIC_NO_PRIVILEGE_SETTING_ITEM:
                return "AI Companion no privilege setting item";
            case ZRCSDKERR_AIC_INVALID_PRIVILEGE_SETTING_ITEM:
                return "AI Companion invalid privilege setting item";
            case ZRCSDKERR_AIC_ALREADY_SET_MEETING_SUMMARY_NOTIFY_EMAIL:
                return "AI Companion already set meeting summary notify email";
            case ZRCSDKERR_AIC_NOT_SET_MEETING_SUMMARY_NOTIFY_EMAIL:
                return "AI Companion not set meeting summary notify email";
            case ZRCSDKERR_MEETING_CHAT_DISABLED:
                return "Meeting chat disabled";
            case ZRCSDKERR_MEETING_CHAT_NOT_NEW_CHAT_EXPERIENCE:
                return "Not new meeting chat";
            case ZRCSDKERR_MEETING_CHAT_NOT_SUPPORT_OR_ENABLE:
                return "Not support or enable meeting chat";
            case ZRCSDKERR_NOT_SUPPORT_CHAT_PRIVILEGE_CONTROL:
                return "Not support chat privilege control";
            case ZRCSDKERR_MEETING_CHAT_REQUIRE_TO_CONFIRM_CMC_TIP:
                return "Require to confirm CMC tip";
            case ZRCSDKERR_MEETING_CHAT_NO_NEED_TO_CONFIRM_CMC_TIP:
                return "No need to confirm CMC tip";
            case ZRCSDKERR_MEETING_CHAT_EMPTY_MESSAGE_CONTENT:
                return "Sending message content empty";
            case ZRCSDKERR_MEETING_CHAT_MESSAGE_CONTENT_REACH_MAX_SIZE:
                return "Sending message content reach max size";
            case ZRCSDKERR_MEETING_CHAT_THREAD_NOT_FOUND:
                return "Thread not found";
            case ZRCSDKERR_MEETING_CHAT_MESSAGE_NOT_FOUND:
                return "Message not found";
            case ZRCSDKERR_MEETING_CHAT_EMOJI_NOT_EXIST:
                return "Emoji not found";
            case ZRCSDKERR_MEETING_CHAT_CAN_NOT_SEND_MESSAGE:
                return "Can not send message";
            case ZRCSDKERR_MEETING_CHAT_THREAD_CAN_NOT_REPLY:
                return "Can not reply message";
            case ZRCSDKERR_MEETING_CHAT_MESSAGE_CAN_NOT_DELETE:
                return "Can not delete message";
            case ZRCSDKERR_MEETING_CHAT_MESSAGE_CAN_NOT_EDIT:
                return "Can not edit message";
            case ZRCSDKERR_MEETING_CHAT_MESSAGE_CAN_NOT_REACT_WITH_EMOJI:
                return "Can not react message with emoji";
            case ZRCSDKERR_MEETING_CHAT_PLEASE_USE_NEW_CHAT_API:
                return "Please use new chat APIs";
            case ZRCSDKERR_MEETING_CHAT_COMMENT_TYPE_NOT_SAME_WITH_THREAD_TYPE:
                return "Reply in thread must same message type";
            case ZRCSDKERR_MEETING_CHAT_PRIVATE_THREAD_USER_ID_ERROR:
                return "Private chat user id error";
            case ZRCSDKERR_MEETING_CHAT_ONLY_ALLOW_REACT_WITH_SELECTED_EMOJIS:
                return "Can not react message with non-selected emojis";
            case ZRCSDKERR_HWIO_SERVICE_UNAVAILABLE:
                return "HWIO service is unavailable";
            case ZRCSDKERR_NDI_HWIO_BOTH_DISABLED:
                return "NDI & HWIO service both disabled";
            case ZRCSDKERR_QA_NOT_MAIN_ZRC:
                return "Not main controller";
            case ZRCSDKERR_QA_NOT_ALLOW_SEND_QUESTION:
                return "Not allow to send question";
            case ZRCSDKERR_QA_NOT_ALLOW_SEND_QUESTION_ANONYMOUS:
                return "Not allow to send question anonymous";
            case ZRCSDKERR_QA_NOT_ALLOW_ANSWER_QUESTION:
                return "Not allow to answer question";
            case ZRCSDKERR_QA_NOT_ALLOW_COMMENT_QUESTION:
                return "Not allow to comment question";
            case ZRCSDKERR_QA_NOT_ALLOW_UPVOTE_QUESTION:
                return "Not allow to upvote question";
            case ZRCSDKERR_REACTION_DISABLED:
                return "Reaction disabled";
            case ZRCSDKERR_SMART_TAG_DISABLED:
                return "Smart tag disabled";
            case ZRCSDKERR_SMART_TAG_UNSUPPORTED:
                return "Smart tag unsupported";
            case ZRCSDKERR_SHARE_AUDIO_CONTROL_NOT_SUPPORT_ON_SINGLE_SCREEN:
                return "Share audio control is not supported on single screen";
            case ZRCSDKERR_SHARE_NOT_WITH_AUDIO:
                return "Share not with audio";
            case ZRCSDKERR_NOT_AVAILABLE_WHILE_IN_MULTI_SHARE:
                return "Feature is disabled while in multi share mode";
            // Zero is handled by an ordinary case late in the switch; its position changes
            // nothing, and it returns "Success" like any other listed value.
            case ZRCSDKERR_SUCCESS:
                return "Success";
            case ZRCSDKERR_NOT_AES256_GCM_ENCRYPTED_MEETING:
                return "Not a AES256 GCM encrypted meeting";
            case ZRCSDKERR_MEETING_EXIST_THIRD_PARTY_AUDIO:
                return "Meeting exist third party audio";
            case ZRCSDKERR_MIC_DISABLED:
                return "Microphone is disabled";
            case ZRCSDKERR_CAMERA_DISABLED:
                return "Camera is disabled";
            case ZRCSDKERR_INVALID_THIRD_PARTY_MEETING:
                return "The meeting is not a third party meeting";
            case ZRCSDKERR_THIS_INCOMING_MEETING_CALL_NOT_EXIST:
                return "This incoming meeting call not exist";
            case ZRCSDKERR_CAN_NOT_JOIN_VIA_PHONE:
                return "You can't join the meeting via phone";
            case ZRCSDKERR_NO_LOCAL_NETWORK_AUDIO_DEVICE:
                return "No local network audio device";
            case ZRCSDKERR_NO_CAMERA_IS_IN_SHARING:
                return "No camera is in sharing";
            // String concatenation writes the int in decimal, so even Integer.MIN_VALUE gives
            // "Unknown error: -2147483648", with no overflow or exception.
            default:
                return "Unknown error: " + errorCode;
        }
    }
}
