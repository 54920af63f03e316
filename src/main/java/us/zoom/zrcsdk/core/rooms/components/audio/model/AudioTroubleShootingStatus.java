package us.zoom.zrcsdk.core.rooms.components.audio.model;

/**
 * Information about running a trouble-shooting report.
 */
public class AudioTroubleShootingStatus {

    /**
     * Whether a trouble-shooting report is running (true) or not (false).
     */
    private boolean isRecording = false;

    /**
     * The total length of the report to be run.
     */
    private int totalDuration = 0;

    /**
     * The length of time left.
     */
    private int timeLeft = 0;

    /**
     * Returns whether a trouble-shooting report is running (true) or not (false).
     *
     * @return Whether a trouble-shooting report is running (true) or not (false).
     */
    public boolean isRecording () {
        // A new instance holds false, 0 and 0 until the setters run, so it reads as "not
        // recording".
        return isRecording;
    }

    /**
     * Set the state of recording.
     *
     * @param recording Whether a trouble-shooting report is running (true) or not (false).
     */
    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    /**
     * Returns the total length of the report (in seconds).
     *
     * @return The length of the trouble-shooting report (in seconds).
     */
    public int getTotalDuration() {
        return totalDuration;
    }

    /**
     * Set the total duration of the trouble-shooting report (in seconds).
     *
     * @param totalDuration  The duration (in seconds).
     */
    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    /**
     * Returns the amount of time left to run the report (in seconds).
     *
     * @return The duration (in seconds).
     */
    public int getTimeLeft() {
        return timeLeft;
    }

    /**
     * Set the time left (in seconds) to run the audio trouble-shooting report.
     *
     * @param timeLeft  The duration (in seconds).
     */
    public void setTimeLeft(int timeLeft) {
        // timeLeft is not checked against totalDuration or for sign. A progress value of
        // (totalDuration - timeLeft) / totalDuration gives 0.5 for 60 and 30. Both default to 0,
        // and in int arithmetic that division throws ArithmeticException.
        this.timeLeft = timeLeft;
    }

    @Override
    public String toString() {
        return "AudioTroubleShootingStatus{" +
                "isRecording=" + isRecording +
                ", totalDuration=" + totalDuration +
                ", timeLeft=" + timeLeft +
                '}';
    }
}
