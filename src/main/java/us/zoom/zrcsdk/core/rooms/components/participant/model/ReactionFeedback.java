/*
 * Int constants for a participant's reaction feedback, from NONE (0) to COFFEE (6); NONE is
 * MeetingParticipant's default, and the private constructor prevents instances.
 */
package us.zoom.zrcsdk.core.rooms.components.participant.model;

public class ReactionFeedback {
    private ReactionFeedback() {}
    public static final int NONE  = 0;
    public static final int HAND  = 1;
    public static final int YES   = 2;
    public static final int NO    = 3;
    public static final int FAST  = 4;
    public static final int SLOW  = 5;
    public static final int COFFEE  = 6;
}
