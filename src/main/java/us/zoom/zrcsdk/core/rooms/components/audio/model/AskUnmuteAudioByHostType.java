package us.zoom.zrcsdk.core.rooms.components.audio.model;

/**
 * Which of the three prompt dialogs to display when asked to unmute by the host.
 */
public enum AskUnmuteAudioByHostType {

    /** Unmute the audio */
    UNMUTE_AUDIO(0),

    /** Spotlight the RoomsClient */
    SPOTLIGHT(1),

    /** The prompt for "View only, talk as host if necessary" */
    VIEW_ONLY_TALK(2);

    /**
     * fromValue compares against this code, not ordinal(), so the codes need not follow
     * declaration order.
     */
    private final int value;

    AskUnmuteAudioByHostType(int value) {
        this.value = value;
    }

    /**
     * Get the value.
     *
     * @return The integer value.
     */
    public int getValue() {
        return value;
    }

    /**
     * Get the enumeration type that corresponds to the value.
     *
     * @param value The value to check.
     * @return The enumeration type, or UNMUTE_AUDIO if no type matches.
     */
    public static AskUnmuteAudioByHostType fromValue(int value) {
        for(AskUnmuteAudioByHostType type : values()) {
            if(type.getValue() == value) {
                return type;
            }
        }
        // Any unmatched value falls back to UNMUTE_AUDIO instead of null. A caller cannot tell an
        // unknown value from 0. Callers never need a null check.
        return UNMUTE_AUDIO;
    }
}
