/*
 * Describes director-mode support as boolean capability flags plus two camera counts, all false or
 * zero by default. Each field has a plain getter and setter with no checks, so the counts may be
 * any int and the flags need not agree. For example, multiCameraParallelNumInDirector can be
 * nonzero while allowDirectorAndMultiCameraParallel is false. toString lists every field by value.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class IntelligentDirectorInfo {

    private boolean supportsDirectorMode = false;
    /**
     * The field keeps its is prefix while the accessors are isCalibrationConfigured and
     * setCalibrationConfigured, the usual JavaBeans form for a boolean property; isRegionLimited
     * follows the same pattern.
     */
    private boolean isCalibrationConfigured = false;
    private boolean allowDirectorAndMultiCameraParallel = false;
    private boolean isRegionLimited = false;
    /**
     * Starts at 0 and is never compared with multiCameraParallelNumInDirector here, so a parallel
     * count larger than the supported count is stored without complaint.
     */
    private int supportedCameraNumber = 0;
    private int multiCameraParallelNumInDirector = 0;
    private boolean supportSavePresetImage = false;

    public IntelligentDirectorInfo() {
    }

    public boolean isSupportsDirectorMode() {
        return supportsDirectorMode;
    }

    public boolean isCalibrationConfigured() {
        return isCalibrationConfigured;
    }

    public boolean isAllowDirectorAndMultiCameraParallel() {
        return allowDirectorAndMultiCameraParallel;
    }

    public boolean isRegionLimited() {
        return isRegionLimited;
    }

    public int getSupportedCameraNumber() {
        return supportedCameraNumber;
    }

    public int getMultiCameraParallelNumInDirector() {
        return multiCameraParallelNumInDirector;
    }

    public boolean isSupportSavePresetImage() {
        return supportSavePresetImage;
    }

    public void setSupportsDirectorMode(boolean supportsDirectorMode) {
        this.supportsDirectorMode = supportsDirectorMode;
    }

    public void setCalibrationConfigured(boolean calibrationConfigured) {
        isCalibrationConfigured = calibrationConfigured;
    }

    public void setAllowDirectorAndMultiCameraParallel(boolean allowDirectorAndMultiCameraParallel) {
        this.allowDirectorAndMultiCameraParallel = allowDirectorAndMultiCameraParallel;
    }

    public void setRegionLimited(boolean regionLimited) {
        isRegionLimited = regionLimited;
    }

    public void setSupportedCameraNumber(int supportedCameraNumber) {
        this.supportedCameraNumber = supportedCameraNumber;
    }

    public void setMultiCameraParallelNumInDirector(int multiCameraParallelNumInDirector) {
        this.multiCameraParallelNumInDirector = multiCameraParallelNumInDirector;
    }

    public void setSupportSavePresetImage(boolean supportSavePresetImage) {
        this.supportSavePresetImage = supportSavePresetImage;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order under their field names, so the is prefixes
        // appear in the log keys as they do in the fields.
        return "IntelligentDirectorInfo{" +
                "supportsDirectorMode=" + supportsDirectorMode +
                ", isCalibrationConfigured=" + isCalibrationConfigured +
                ", allowDirectorAndMultiCameraParallel=" + allowDirectorAndMultiCameraParallel +
                ", isRegionLimited=" + isRegionLimited +
                ", supportedCameraNumber=" + supportedCameraNumber +
                ", multiCameraParallelNumInDirector=" + multiCameraParallelNumInDirector +
                ", supportSavePresetImage=" + supportSavePresetImage +
                '}';
    }
}
