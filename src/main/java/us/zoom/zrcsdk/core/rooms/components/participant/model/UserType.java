/*
 * Int codes for a participant's type; MeetingParticipant stores one, NORMAL (0) by default.
 */
package us.zoom.zrcsdk.core.rooms.components.participant.model;

public class UserType {
    private UserType() {}
    public static final int NORMAL  = 0;
    public static final int H323  = 1;
    public static final int PURE_CALL_IN   = 2;
}
