/*
 * Holds a snapshot of meeting recording state as eight independent boolean flags, and is the type
 * passed to RecordingHelperSink.onUpdateMeetingRecordingInfo. Each flag has one getter and one
 * setter, and nothing else reads or writes the fields. An instance starts with every flag false
 * and changes only through the setters. No setter checks one flag against another, so any
 * combination of values can be stored.
 */
package us.zoom.zrcsdk.core.rooms.components.recording.model;

/*
    User recording status
 */
public class MeetingRecordingInfo {
    private boolean isMeetingBeingRecorded;

    private boolean canIRecord;

    private boolean amIRecording;

    private boolean isConnectingToCMR;

    private boolean isCMRPaused;

    private boolean isCMRInProgress;

    private boolean isRecordingOnCloud;

    private boolean hasLocalRecording;

    /**
     * Sets each flag to false explicitly, the same as Java's field defaults. A new instance
     * therefore reports no recording in progress and no permission to record until a setter
     * changes it.
     */
    public MeetingRecordingInfo() {
        this.isMeetingBeingRecorded = false;
        this.canIRecord = false;
        this.amIRecording = false;
        this.isConnectingToCMR = false;
        this.isCMRPaused = false;
        this.isCMRInProgress = false;
        this.isRecordingOnCloud = false;
        this.hasLocalRecording = false;
    }

    /*
        Indicates if the meeting is being recorded or not
     */
    public boolean isMeetingBeingRecorded() {
        return isMeetingBeingRecorded;
    }

    /*
        Indicates if the call user can record or not
     */
    public boolean canIRecord() {
        return canIRecord;
    }

    /*
        Indicates if the call user is recording or not
     */
    public boolean amIRecording() {
        return amIRecording;
    }

    /*
         Indicates if the connecting cloud recording or not
     */
    public boolean isConnectingToCMR() {
        return isConnectingToCMR;
    }

    /**
     * Read on its own, with no link to isCMRInProgress or isRecordingOnCloud; a caller wanting a
     * combined state has to check each flag itself.
     */
    public boolean isCMRPaused() {
        return isCMRPaused;
    }

    /*
        Return whether cloud recording in progress or not
     */
    public boolean isCMRInProgress() {
        return isCMRInProgress;
    }

    public boolean isRecordingOnCloud() {
        return isRecordingOnCloud;
    }

    public boolean hasLocalRecording() {
        return hasLocalRecording;
    }

    public void setMeetingBeingRecorded(boolean meetingBeingRecorded) {
        isMeetingBeingRecorded = meetingBeingRecorded;
    }

    public void setCanIRecord(boolean canIRecord) {
        this.canIRecord = canIRecord;
    }

    public void setAmIRecording(boolean amIRecording) {
        this.amIRecording = amIRecording;
    }

    public void setConnectingToCMR(boolean connectingToCMR) {
        isConnectingToCMR = connectingToCMR;
    }

    /**
     * Stores the value as given; for example, calling setCMRPaused(true) while isCMRInProgress is
     * true leaves both true.
     */
    public void setCMRPaused(boolean CMRPaused) {
        isCMRPaused = CMRPaused;
    }

    public void setCMRInProgress(boolean CMRInProgress) {
        isCMRInProgress = CMRInProgress;
    }

    public void setRecordingOnCloud(boolean recordingOnCloud) {
        isRecordingOnCloud = recordingOnCloud;
    }

    public void setHasLocalRecording(boolean hasLocalRecording) {
        this.hasLocalRecording = hasLocalRecording;
    }

    @Override
    public String toString() {
        // Prints all eight flags in field order, so a new field shows up in log output only if it
        // is also added here.
        return "MeetingRecordingInfo{" +
                "isMeetingBeingRecorded=" + isMeetingBeingRecorded +
                ", canIRecord=" + canIRecord +
                ", amIRecording=" + amIRecording +
                ", isConnectingToCMR=" + isConnectingToCMR +
                ", isCMRPaused=" + isCMRPaused +
                ", isCMRInProgress=" + isCMRInProgress +
                ", isRecordingOnCloud=" + isRecordingOnCloud +
                ", hasLocalRecording=" + hasLocalRecording +
                '}';
    }
}
