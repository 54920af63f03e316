package us.zoom.zrcsdk.core.rooms.components.audio.model;

/**
 * The audio status of the room.
 */
public class AudioStatus {

    /**
     * The type of audio in use.
     */
    public enum AudioType {

        /** no audio */
        NONE(0),

        /** VOIP */
        VOIP(1),

        /** Phone */
        PHONE(2);

        /**
         * fromValue compares against this code, not ordinal(), so reordering the constants leaves
         * the mapping unchanged.
         */
        private final int value;

        AudioType(int value) {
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
         * @return The enumeration type, or NONE if no type matches.
         */
        public static AudioType fromValue(int value) {
            for(AudioType type : values()) {
                if(type.getValue() == value) {
                    return type;
                }
            }
            // Unknown codes map to NONE and never to null. An unrecognized value such as 7 reads
            // the same as no audio.
            return NONE;
        }
    }

    /** Whether the room is muted */
    private boolean isMuted;

    /** The type of audio in use. */
    private AudioType audioType;

    /**
     * Constructor
     *
     * @param audioType The type of audio in use.
     * @param isMuted Whether the room is muted (true represents muted, false represents unmuted)
     */
    public AudioStatus(AudioType audioType, boolean isMuted) {
        // audioType is stored as given, null included. toString then prints "audioType=null", and
        // getAudioType can return null.
        this.audioType = audioType;
        this.isMuted = isMuted;
    }

    /**
     * Returns the type of audio in use.
     *
     * @return The audio-type currently in use.
     */
    public AudioType getAudioType() {
        return audioType;
    }

    /**
     * Set the type of audio in use.
     *
     * @param audioType The type of audio in use.
     */
    public void setAudioType(AudioType audioType) {
        // No null check here either, unlike fromValue, which never yields null.
        this.audioType = audioType;
    }

    /**
     * Returns whether the room is muted.
     *
     * @return The mute status of the room.
     */
    public boolean isMuted() {
        return isMuted;
    }

    /**
     * Set whether the room is muted.
     *
     * @param muted The mute status of the room.
     */
    public void setMuted(boolean muted) {
        isMuted = muted;
    }

    @Override
    public String toString() {
        return "AudioStatus{" +
                "audioType=" + audioType +
                ", isMuted=" + isMuted +
                '}';
    }
}
