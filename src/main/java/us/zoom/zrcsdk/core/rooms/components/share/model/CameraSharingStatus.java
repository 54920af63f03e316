/*
 * Holds the status of a shared camera: a device ID string, flags for sharing, mirroring and
 * controllability, and a pan-tilt speed percentage, all set through plain setters. The device ID
 * is kept non-null, and toString prints only its length.
 */
package us.zoom.zrcsdk.core.rooms.components.share.model;

public class CameraSharingStatus {
    private String deviceID = "";
    private boolean isSharing;
    private boolean isMirrored;
    private boolean canBeControlled;
    /**
     * Stored as given. No setter limits it to 0 to 100, so any int passes through unchanged.
     */
    private int panTiltSpeedPercentage;

    public String getDeviceID() {
        return this.deviceID;
    }

    public boolean isSharing() {
        return this.isSharing;
    }

    public boolean isMirrored() {
        return this.isMirrored;
    }

    public boolean isCanBeControlled() {
        return this.canBeControlled;
    }

    public int getPanTiltSpeedPercentage() {
        return this.panTiltSpeedPercentage;
    }

    /**
     * Null is mapped to an empty string, which keeps deviceID.length() in toString from throwing.
     */
    public void setDeviceID(final String deviceID) {
        if (deviceID != null) {
            this.deviceID = deviceID;
        }
        else {
            this.deviceID = "";
        }
    }

    public void setSharing(final boolean isSharing) {
        this.isSharing = isSharing;
    }

    public void setMirrored(final boolean isMirrored) {
        this.isMirrored = isMirrored;
    }

    public void setCanBeControlled(final boolean canBeControlled) {
        this.canBeControlled = canBeControlled;
    }

    public void setPanTiltSpeedPercentage(final int panTiltSpeedPercentage) {
        this.panTiltSpeedPercentage = panTiltSpeedPercentage;
    }

    @Override
    public String toString() {
        return "CameraSharingStatus{deviceID=[len=" + this.deviceID.length() + "], isSharing=" + this.isSharing + ", isMirrored=" + this.isMirrored + ", canBeControlled=" + this.canBeControlled + ", panTiltSpeedPercentage=" + this.panTiltSpeedPercentage + '}';
    }
}
