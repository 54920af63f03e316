/*
 * Holds two boolean flags for an AIC voice command session, session started and playback muted.
 * The getters and setters read and write them directly, and toString prints both.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

/**
 * AIC voice command information: session state and playback mute state.
 */
public class AICVoiceCommandInfo {

    /**
     * Both flags start false, so a new instance reports no session and unmuted playback.
     */
    private boolean isSessionStarted = false;
    private boolean isPlaybackMuted = false;

    public boolean isSessionStarted() {
        return isSessionStarted;
    }

    public void setSessionStarted(boolean sessionStarted) {
        isSessionStarted = sessionStarted;
    }

    public boolean isPlaybackMuted() {
        return isPlaybackMuted;
    }

    public void setPlaybackMuted(boolean playbackMuted) {
        isPlaybackMuted = playbackMuted;
    }

    @Override
    public String toString() {
        return "AICVoiceCommandInfo{" +
                "isSessionStarted=" + isSessionStarted +
                ", isPlaybackMuted=" + isPlaybackMuted +
                '}';
    }
}
