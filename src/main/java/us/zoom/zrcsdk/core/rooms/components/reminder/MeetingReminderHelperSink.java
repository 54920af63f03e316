package us.zoom.zrcsdk.core.rooms.components.reminder;

import us.zoom.zrcsdk.core.rooms.components.reminder.model.CombinedConsent;
import us.zoom.zrcsdk.core.rooms.components.reminder.model.ConsentInfo;
import us.zoom.zrcsdk.core.rooms.components.reminder.model.CustomizedMeetingReminderContent;
import us.zoom.zrcsdk.core.rooms.components.reminder.model.DisclaimerPrivacy;
import us.zoom.zrcsdk.core.rooms.components.reminder.model.MeetingReminderContent;

/**
 * All callbacks related to reminder actions
 */
public abstract class MeetingReminderHelperSink {

    /**
     * Invoke this method to notify the meeting reminder.
     *
     * @param reminderContent, special reminder content.
     */
    public void onMeetingReminderNotification(MeetingReminderContent reminderContent) {
    }

    /**
     * Invoke this method to notify the customized meeting reminder.
     *
     * @param customizedContent, special reminder content.
     */
    public void onCustomizedReminderNotification(CustomizedMeetingReminderContent customizedContent) {
    }

    /**
    * Invoke this method to notify the CombinedConsent info update to the client.
    *
    * @param combinedConsent, combinedConsent info.
    */
    public void onCombinedConsentNotification(CombinedConsent combinedConsent) {
    }

    /**
     * Invoke this method to notify the consent type to the client.
     *
     * @param consentInfo, consentInfo info.
     */
    public void onConsentNotification(ConsentInfo consentInfo) {
    }

    /**
     * Invoke this method to notify the privacy messages to the client.
     *
     * @param actionType, action type.
     * @param notificationId, privacy alert type.
     * @param message, DisclaimerPrivacy info.
     */
    public void onPrivacyAlertNotification(int actionType, int notificationId, DisclaimerPrivacy message) {
    }

    /**
     * Invoke this method to notify the message event type to the client.
     *
     * @param messageEvent, message event type.
     */
    public void onMessageEventNotification(int messageEvent) {
    }

    /**
     * Invoke this method to notify the inactive detection result to the client.
     *
     * @param isShowPrompt if show inactive prompt.
     * @param autoEndTime auto end meeting time.
     */
    public void onInactiveDetectionNotification(boolean isShowPrompt, long autoEndTime) {
    }


}
