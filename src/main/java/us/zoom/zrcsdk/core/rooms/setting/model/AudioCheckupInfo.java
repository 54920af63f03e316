/*
 * Reports the state of an audio checkup: a status code from the STATUS_* constants, two interval
 * counts, a progress percentage, an AEC level, a test time string and whether the Zoom Rooms
 * system can be restarted. It is a plain mutable holder filled through setters and read through
 * getters. toString prints every field.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

/**
 * Data for audio checkup information.
 */
public class AudioCheckupInfo {

    /** Idle. */
    public static final int STATUS_IDLE = 0;
    /** Scheduled. */
    public static final int STATUS_SCHEDULED = 1;
    /** Starting. */
    public static final int STATUS_STARTING = 2;
    /** Checking. */
    public static final int STATUS_CHECKING = 3;
    /** Succeed. */
    public static final int STATUS_SUCCEEDED = 4;
    /** Failed. */
    public static final int STATUS_FAILED = 5;
    /** Fail likely. */
    public static final int STATUS_FAILED_LIKELY = 6;

    /**
     * Status starts at STATUS_IDLE, and setStatus stores any int without checking it against the
     * 0..6 range of the STATUS_* constants.
     */
    private int status = STATUS_IDLE;
    private int intervalAfterScheduled = 0;
    /**
     * No clamping to 0..100 is applied here; the setter keeps whatever int it is given.
     */
    private int percentageOfCheckup = 0;
    private boolean canRestartZoomRoomsSystem = false;
    private int intervalAfterFinished = 0;
    private int aecLevel = 0;
    /**
     * testTime is the only String field; it starts as "" and setTestTime replaces null with "", so
     * getTestTime never returns null.
     */
    private String testTime = "";

    public int getStatus() {
        return status;
    }

    public int getIntervalAfterScheduled() {
        return intervalAfterScheduled;
    }

    public int getPercentageOfCheckup() {
        return percentageOfCheckup;
    }

    public boolean isCanRestartZoomRoomsSystem() {
        return canRestartZoomRoomsSystem;
    }

    public int getIntervalAfterFinished() {
        return intervalAfterFinished;
    }

    public int getAecLevel() {
        return aecLevel;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIntervalAfterScheduled(int intervalAfterScheduled) {
        this.intervalAfterScheduled = intervalAfterScheduled;
    }

    public void setPercentageOfCheckup(int percentageOfCheckup) {
        this.percentageOfCheckup = percentageOfCheckup;
    }

    public void setCanRestartZoomRoomsSystem(boolean canRestartZoomRoomsSystem) {
        this.canRestartZoomRoomsSystem = canRestartZoomRoomsSystem;
    }

    public void setIntervalAfterFinished(int intervalAfterFinished) {
        this.intervalAfterFinished = intervalAfterFinished;
    }

    public void setAecLevel(int aecLevel) {
        this.aecLevel = aecLevel;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime != null ? testTime : "";
    }

    @Override
    public String toString() {
        return "AudioCheckupInfo{" +
                "status=" + status +
                ", intervalAfterScheduled=" + intervalAfterScheduled +
                ", percentageOfCheckup=" + percentageOfCheckup +
                ", canRestartZoomRoomsSystem=" + canRestartZoomRoomsSystem +
                ", intervalAfterFinished=" + intervalAfterFinished +
                ", aecLevel=" + aecLevel +
                ", testTime='" + testTime + '\'' +
                '}';
    }
}
