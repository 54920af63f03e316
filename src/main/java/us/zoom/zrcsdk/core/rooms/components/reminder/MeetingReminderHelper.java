package us.zoom.zrcsdk.core.rooms.components.reminder;

import us.zoom.zrcsdk.core.ZRCSDKError;

/**
 * This Helper provides reminder related APIs and functions. Used to show reminders when a meeting starts.
 */
public class MeetingReminderHelper {
    private static final String TAG = "MeetingReminderHelper";

    /**
     * Native handle. Zero means no native object, and every wrapper then returns its failure
     * value.
     */
    private long mNativePtr = 0;
    private boolean mIsValid = false;

    /**************************** meeting reminder ****************************************/
    public static final int REMINDER_TYPE_NONE = -1; // none
    /**
     * Values for confirmMeetingReminder's reminderType. "None" is -1 in this family but 0 in the
     * customized family below.
     */
    public static final int REMINDER_TYPE_START_OR_JOIN_MEETING = 0;
    public static final int REMINDER_TYPE_JOIN_EXTERNAL_MEETING = 1;
    public static final int REMINDER_TYPE_RECORDING_REMINDER = 2;
    public static final int REMINDER_TYPE_RECORDING_DISCLAIMER = 3;
    public static final int REMINDER_TYPE_ARCHIVING_FAIL = 4;
    public static final int REMINDER_TYPE_JOIN_WEBINAR_AS_PANELIST = 5;  // join webinar as panelist reminder on room.

    /**************************** customized reminder ****************************************/
    public static final int CUSTOMIZED_REMINDER_TYPE_NONE = 0;
    /**
     * Separate numbering for confirmCustomizedMeetingReminder. 1 here is not the same as
     * REMINDER_TYPE_JOIN_EXTERNAL_MEETING.
     */
    public static final int CUSTOMIZED_REMINDER_TYPE_ONZOOM_JOIN_AS_PANELIST = 1; // join webinar as panelist reminder on Zoom client.

    /**************************** consent ****************************************/
    public static final int CONSENT_TYPE_NONE = -1;
    /**
     * Values for confirmConsent's type, contiguous from 0 to 15. They cross to native code as
     * plain ints, so the numbers themselves are the contract. Add new ones at the end.
     */
    public static final int CONSENT_TYPE_LIVE_STREAMING = 0;
    public static final int CONSENT_TYPE_PROMOTED_TO_PANELIST = 1;
    public static final int CONSENT_TYPE_ARCHIVING = 2;
    public static final int CONSENT_TYPE_NDI = 3;
    public static final int CONSENT_TYPE_FOCUS_MODE_START = 4; // start Focus mode consent.
    public static final int CONSENT_TYPE_FOCUS_MODE_ENDING = 5; // end Focus mode.
    public static final int CONSENT_TYPE_ADMIN_PAY_REMIND = 6;  // admin remind the meeting host to edit billing plan.
    public static final int CONSENT_TYPE_PAC = 7;
    public static final int CONSENT_TYPE_ZOOM_PHONE_ACR = 8;    // consent type used for Zoom Phone ACR.
    public static final int CONSENT_TYPE_HDMI_CONNECTED = 9;
    public static final int CONSENT_TYPE_MEETING_SUMMARY = 10;  // meeting summary.
    public static final int CONSENT_TYPE_MEETING_QUERY = 11;    // meeting query.
    public static final int CONSENT_TYPE_CUSTOM_AI_COMPANION = 12;  // custom ai companion.
    public static final int CONSENT_TYPE_COMMON = 13;
    public static final int CONSENT_TYPE_SIMULIVE_WEBINAR = 14;  // sim live webinar.
    public static final int CONSENT_TYPE_CUSTOM_RECORDING = 15;

    /**************************** privacy alert ****************************************/
    public static final int PRIVACY_ALERT_TYPE_LIVE_TRANSCRIPTION = 0;
    /**
     * Privacy alert types are the notificationId of handlePrivacyAlert. The PRIVACY_ALERT_ACTION_*
     * values below are its selection argument.
     */
    public static final int PRIVACY_ALERT_TYPE_NEW_LTT_CAPTION = 1; // new live transcription caption.

    public static final int PRIVACY_ALERT_ACTION_NONE = 0;
    public static final int PRIVACY_ALERT_ACTION_SHOW = 1;
    public static final int PRIVACY_ALERT_ACTION_CLOSE = 2;
    public static final int PRIVACY_ALERT_ACTION_SHOW_DISCLAIMER = 3;
    public static final int PRIVACY_ALERT_ACTION_CLOSE_DISCLAIMER = 4;

    /**************************** sdk message event notification ****************************************/
    public static final int MESSAGE_EVENT_UNKNOWN = 0;
    /**
     * Codes delivered through onMessageEventNotification. 0 means unknown.
     */
    public static final int MESSAGE_EVENT_OpenVideoFailForHostStop = 1;
    public static final int MESSAGE_EVENT_OpenVideoFailForForceVBEnabledButUserOptionDisabled = 2;
    public static final int MESSAGE_EVENT_OpenVideoFailForForceVBEnabledButUserNoGreenScreen = 3;
    public static final int MESSAGE_EVENT_OpenVideoFailForForceVBEnabledButDeviceNotSupport = 4;

    /**
     * Validity is fixed at construction, same rule as RecordingHelper.
     */
    public MeetingReminderHelper(long ptr) {
        mNativePtr = ptr;
        mIsValid = !(0 == mNativePtr);
    }

    /**
     * Invoke this method to check if reminder helper instance is valid or not.
     *
     * @return false if MeetingReminderHelper object is created with nullptr or the native side
     * reports it invalid, otherwise return true.
     */
    public boolean isValid() {
        // Both fields are checked first, so isValidNative is never called with a zero handle.
        if (!mIsValid || 0 == mNativePtr) {
            return false;
        }

        return isValidNative(mNativePtr);
    }

    /**
     * Invoke this method to add a receiver for receiving callbacks related to reminder API
     *
     * @param sinkHelper - MeetingReminderHelperSink data receiver class
     * @return return 2 if the helper is not valid, 6 if sinkHelper is null, return 0 if success.
     */
    public int registerSink(MeetingReminderHelperSink sinkHelper) {
        // Validity is checked before the null check, so an invalid helper returns 2 even for a
        // null sink.
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        if (null == sinkHelper) {
            return ZRCSDKError.ZRCSDKERR_INVALID_PARAMETER;
        }

        return registerSinkNative(mNativePtr, sinkHelper);
    }

    /**
     * Invoke this method to remove a receiver for receiving callbacks related to reminder API
     *
     * @return return 2 if the helper is not valid, return 0 if success.
     */
    public int deregisterSink() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return deregisterSinkNative(mNativePtr);
    }

    /**
     * Invoke this method to notify the meeting reminder response to the sdk
     *
     * @param isAgree      an agree flag, control whether to agree or disagree
     * @param reminderType reminder type, see the definition above
     * @return return 2 if the helper is not valid, return 0 if success.
     */
    public int confirmMeetingReminder(boolean isAgree, int reminderType) {
        // reminderType is not checked. Any int, including customized types, reaches native code.
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return confirmMeetingReminderNative(mNativePtr, isAgree, reminderType);
    }

    /**
     * Invoke this method to notify the customized meeting reminder response to the sdk.
     *
     * @param isAgree, an agree flag, control whether to agree or disagree
     * @param customizedDisclaimerType, customized disclaimer type, see the definition above.
     * @return return 2 if the helper is not valid, return 0 if success.
     */
    public int confirmCustomizedMeetingReminder(boolean isAgree, int customizedDisclaimerType) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return confirmCustomizedMeetingReminderNative(mNativePtr, isAgree, customizedDisclaimerType);
    }

    /**
     * Invoke this method to notify the consent allow response to the sdk.
     *
     * @param isAgree       an agree flag, control whether to agree or disagree.
     * @param type          consent type, see the definition above.
     * @param consentID     consent ID, null is sent as an empty string.
     * @return return 2 if the helper is not valid, return 0 if success.
     */
    public int confirmConsent(boolean isAgree, int type, String consentID) {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        // Null is turned into an empty string here, so native code never receives a null
        // consentID.
        return confirmConsentNative(mNativePtr, isAgree, type, (null != consentID) ? consentID : "");
    }

    /**
     * Invoke this method to notify the Combined consent allow response to the sdk.
     * @param agree       an agree flag, control whether to agree or disagree.
     * @param consentType combined consent type.
     * @return return 2 if the helper is not valid, return 0 if success.
     */
    public int confirmCombinedConsent(boolean agree, long consentType) {
        // consentType is a long, unlike the int CONSENT_TYPE_* values, and is passed through
        // unchanged.
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return confirmCombinedConsentNative(mNativePtr, agree, consentType);
    }

    /**
     * Method to handle the PrivacyAlert.
     * @param selection privacy alert action, see PRIVACY_ALERT_ACTION_* above
     * @param notificationId privacy alert type, see PRIVACY_ALERT_TYPE_* above
     * @return return 2 if the helper is not valid, return 0 if success.
     */
    public int handlePrivacyAlert(int selection, int notificationId) {
        // Both arguments are ints. Swapping selection and notificationId compiles without error
        // but sends the wrong values.
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return handlePrivacyAlertNative(mNativePtr, selection, notificationId);
    }

    /**
     * Invoke this method to trigger the auto continue meeting process to the sdk.
     * @return return 2 if the helper is not valid, return 0 if success.
     */
    public int continueMeetingOnInactivity() {
        if (!isValid()) {
            return ZRCSDKError.ZRCSDKERR_SERVICE_UNINITIALIZE;
        }

        return continueMeetingOnInactivityNative(mNativePtr);
    }

    /**
     * False covers both an invalid helper and a native false result.
     */
    public boolean triggerTestCallbacks() {
        if (!isValid()) {
            return false;
        }

        return triggerTestCallbacksNative(mNativePtr);
    }

    private native boolean isValidNative(long nativePtr);

    private native int registerSinkNative(long nativePtr, MeetingReminderHelperSink meetingReminderHelperSink);

    private native int deregisterSinkNative(long nativePtr);

    private native int confirmMeetingReminderNative(long nativePtr, boolean isAgree, int reminderType);

    private native int confirmCustomizedMeetingReminderNative(long nativePtr, boolean isAgree, int customizedDisclaimerType);

    private native int confirmConsentNative(long nativePtr, boolean isAgree, int type, String consentID);

    private native int confirmCombinedConsentNative(long nativePtr, boolean agree, long consentType);

    private native int handlePrivacyAlertNative(long nativePtr, int selection, int notificationId);

    private native int continueMeetingOnInactivityNative(long nativePtr);

    private native boolean triggerTestCallbacksNative(long nativePtr);
}
