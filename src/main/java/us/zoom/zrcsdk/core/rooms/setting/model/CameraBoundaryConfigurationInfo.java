/*
 * Holds the camera boundary setup state: whether boundary is supported, whether one is configured,
 * and raw int codes for capability and enable status. Values go in through setters and out through
 * getters, with no logic between them. The configured flag has two setters that reach the same
 * field.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

/**
 * Camera boundary configuration info: capability, whether boundary is configured, and enable status.
 */
public class CameraBoundaryConfigurationInfo {

    private boolean supportsBoundary = false;
    private boolean isBoundaryConfigured = false;
    /**
     * Both codes start at 0, and no constants for their values are defined in this class.
     */
    private int cameraBoundaryCapability = 0;
    private int cameraBoundaryEnableStatus = 0;

    public boolean isSupportsBoundary() {
        return supportsBoundary;
    }

    public boolean isBoundaryConfigured() {
        return isBoundaryConfigured;
    }

    public int getCameraBoundaryCapability() {
        return cameraBoundaryCapability;
    }

    public int getCameraBoundaryEnableStatus() {
        return cameraBoundaryEnableStatus;
    }

    public void setSupportsBoundary(boolean supportsBoundary) {
        this.supportsBoundary = supportsBoundary;
    }

    public void setBoundaryConfigured(boolean boundaryConfigured) {
        isBoundaryConfigured = boundaryConfigured;
    }

    /**
     * This alternative setter delegates to setBoundaryConfigured, so a call through either name
     * updates the same isBoundaryConfigured field.
     */
    public void setIsBoundaryConfigured(boolean boundaryConfigured) {
        setBoundaryConfigured(boundaryConfigured);
    }

    public void setCameraBoundaryCapability(int cameraBoundaryCapability) {
        this.cameraBoundaryCapability = cameraBoundaryCapability;
    }

    public void setCameraBoundaryEnableStatus(int cameraBoundaryEnableStatus) {
        this.cameraBoundaryEnableStatus = cameraBoundaryEnableStatus;
    }

    @Override
    public String toString() {
        return "CameraBoundaryConfigurationInfo{" +
                "supportsBoundary=" + supportsBoundary +
                ", isBoundaryConfigured=" + isBoundaryConfigured +
                ", cameraBoundaryCapability=" + cameraBoundaryCapability +
                ", cameraBoundaryEnableStatus=" + cameraBoundaryEnableStatus +
                '}';
    }
}
