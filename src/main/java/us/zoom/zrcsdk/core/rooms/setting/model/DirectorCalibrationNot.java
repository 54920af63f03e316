/*
 * Reports an outcome as a result code, a DirectorCalibrationInfo payload, a failure reason and
 * code, and a list of CameraBoundaryInfo next to a boundaryInfoEnabled flag. The fields are
 * independent: nothing ties failedReason or failedCode to result, or cameraBoundaryInfos to
 * boundaryInfoEnabled. Readers therefore have to check those pairings themselves.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

import java.util.ArrayList;
import java.util.List;

public class DirectorCalibrationNot {
    private int result = 0;
    /**
     * Starts as an empty DirectorCalibrationInfo, so getInfo returns a usable object until setInfo
     * replaces it; setInfo stores null as given.
     */
    private DirectorCalibrationInfo info = new DirectorCalibrationInfo();
    private String failedReason = "";
    private int failedCode = 0;
    private boolean boundaryInfoEnabled = false;
    private List<CameraBoundaryInfo> cameraBoundaryInfos = new ArrayList<>();

    public DirectorCalibrationNot() {
    }

    public int getResult() {
        return result;
    }

    public DirectorCalibrationInfo getInfo() {
        return info;
    }

    public String getFailedReason() {
        return failedReason;
    }

    public int getFailedCode() {
        return failedCode;
    }

    public boolean isBoundaryInfoEnabled() {
        return boundaryInfoEnabled;
    }

    public List<CameraBoundaryInfo> getCameraBoundaryInfos() {
        return cameraBoundaryInfos;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setInfo(DirectorCalibrationInfo info) {
        this.info = info;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }

    public void setFailedCode(int failedCode) {
        this.failedCode = failedCode;
    }

    public void setBoundaryInfoEnabled(boolean boundaryInfoEnabled) {
        this.boundaryInfoEnabled = boundaryInfoEnabled;
    }

    public void setCameraBoundaryInfos(List<CameraBoundaryInfo> cameraBoundaryInfos) {
        this.cameraBoundaryInfos = cameraBoundaryInfos;
    }

    @Override
    public String toString() {
        // Nested info and boundary entries print through their own toString, and failedReason is
        // quoted verbatim, so a null reason shows as 'null'.
        return "DirectorCalibrationNot{" +
                "result=" + result +
                ", info=" + info +
                ", failedReason='" + failedReason + '\'' +
                ", failedCode=" + failedCode +
                ", boundaryInfoEnabled=" + boundaryInfoEnabled +
                ", cameraBoundaryInfos=" + cameraBoundaryInfos +
                '}';
    }
}
