/*
 * Drives the meeting reminder helper. Each confirmation, consent, combined consent, privacy-alert
 * action and inactivity continue returns 0 when given the helper's own type and action constants.
 * A null sink returns 6, and a helper built on handle 0 returns 2 for every call.
 */
package us.zoom.zrcsdk.core.rooms.components.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import us.zoom.zrcsdk.core.rooms.RoomServiceTestBase;

public class MeetingReminderHelperTest extends RoomServiceTestBase {

    @Test
    public void remindersAndConsents() {
        MeetingReminderHelper reminders = service.getMeetingService().getMeetingReminderHelper();
        assertEquals(0, reminders.registerSink(new MeetingReminderHelperSink() { }));
        // Reminder, customized reminder, consent, privacy alert action and alert type all come
        // from MeetingReminderHelper's constants, so the test tracks their values without
        // literals.
        assertEquals(0, reminders.confirmMeetingReminder(true,
                MeetingReminderHelper.REMINDER_TYPE_RECORDING_DISCLAIMER));
        assertEquals(0, reminders.confirmCustomizedMeetingReminder(false,
                MeetingReminderHelper.CUSTOMIZED_REMINDER_TYPE_ONZOOM_JOIN_AS_PANELIST));
        assertEquals(0, reminders.confirmConsent(true, MeetingReminderHelper.CONSENT_TYPE_ARCHIVING, "consent-1"));
        // A null consent ID goes out as "", not refused.
        assertEquals(0, reminders.confirmConsent(false, MeetingReminderHelper.CONSENT_TYPE_COMMON, null));
        assertEquals(0, reminders.confirmCombinedConsent(true, 3L));
        assertEquals(0, reminders.handlePrivacyAlert(MeetingReminderHelper.PRIVACY_ALERT_ACTION_SHOW,
                MeetingReminderHelper.PRIVACY_ALERT_TYPE_LIVE_TRANSCRIPTION));
        assertEquals(0, reminders.continueMeetingOnInactivity());
        assertEquals(0, reminders.deregisterSink());
    }

    @Test
    public void refusesANullSinkAndAZeroHandle() {
        assertEquals(6, service.getMeetingService().getMeetingReminderHelper().registerSink(null));

        MeetingReminderHelper none = new MeetingReminderHelper(0);
        assertFalse(none.isValid());
        assertEquals(2, none.registerSink(null));
        // On a valid helper the null consent ID was sent as empty and returned 0. Here the same
        // call returns 2, so the handle check comes first.
        assertEquals(2, none.confirmConsent(true, MeetingReminderHelper.CONSENT_TYPE_NDI, null));
        assertEquals(2, none.continueMeetingOnInactivity());
    }
}
