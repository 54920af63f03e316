/*
 * Pairs a user's video settings with a meeting record in one mutable holder. Both constructors and
 * both setters replace a null argument with a freshly constructed default, so neither getter
 * returns null.
 */
package us.zoom.zrcsdk.core.rooms.components.video.model;

import us.zoom.zrcsdk.core.model.MeetingItem;

/**
 * Data class representing  user's video preference,
 * with current meeting info.
 */
public class MyMeetingVideoSettings {

        private MyVideoSettings setting;

        private MeetingItem meeting;

        public MyMeetingVideoSettings() {
            setting = new MyVideoSettings();
            meeting = new MeetingItem();
        }

        /**
         * Null arguments are swapped for new default objects, while non-null ones are kept by
         * reference rather than copied.
         */
        public MyMeetingVideoSettings(MyVideoSettings setting, MeetingItem meeting) {
            this.setting = setting != null ? setting : new MyVideoSettings();
            this.meeting = meeting != null ? meeting : new MeetingItem();
        }

        /**
         * Returns the held instance itself, so changes made through it alter this object.
         */
        public MyVideoSettings getSetting() {
            return setting;
        }

        public void setSetting(MyVideoSettings setting) {
            this.setting = setting != null ? setting : new MyVideoSettings();
        }

        public MeetingItem getMeeting() {
            return meeting;
        }

        public void setMeeting(MeetingItem meeting) {
            this.meeting = meeting != null ? meeting : new MeetingItem();
        }

        @Override
        public String toString() {
            return "MyMeetingVideoSettings{" +
                    "setting=" + setting +
                    ", meeting=" + meeting +
                    '}';
        }
}
