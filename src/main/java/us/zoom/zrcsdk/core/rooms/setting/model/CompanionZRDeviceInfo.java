/*
 * Carries the state of one companion device as a plain mutable record: an identifier and name,
 * several camera and device lists, the main camera's control info, and flags and limits about
 * camera switching and multi-camera use. Each field is read and replaced through a matching getter
 * and setter, and nothing checks one field against another. toString builds a log line that
 * reports string lengths and list sizes rather than their contents.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

import java.util.ArrayList;
import java.util.List;

import us.zoom.zrcsdk.core.rooms.components.camera.model.CameraControlInfo;

public class CompanionZRDeviceInfo {
    private String companionZRID = "";
    private List<Device> cameraList = new ArrayList<>();
    /**
     * Has no initializer, so it stays null until setMainCameraInfo is called; string concatenation
     * in toString then prints the word null.
     */
    private CameraControlInfo mainCameraInfo;
    private boolean canSwitchCameraForVideo = false;
    private List<Device> switchableCameras = new ArrayList<>();
    private List<Device> comDeviceList = new ArrayList<>();
    private List<CameraControlInfo> multiCameraInfo = new ArrayList<>();
    private boolean allowSmartGalleryAndMultiCameraParallel = false;
    /**
     * Starts at 2 and is stored as given by its setter, with no check against the size of
     * multiCameraInfo or cameraList.
     */
    private int maxMultiCameraCount = 2;
    private boolean cameraEnable = false;
    private String companionZRName = "";
    private boolean supportRename = false;

    public CompanionZRDeviceInfo() {
    }

    public String getCompanionZRID() {
        return companionZRID;
    }

    /**
     * Returns the live list, not a copy, so a caller that adds or removes entries changes this
     * object's state directly; the other list getters behave the same way.
     */
    public List<Device> getCameraList() {
        return cameraList;
    }

    public CameraControlInfo getMainCameraInfo() {
        return mainCameraInfo;
    }

    public boolean isCanSwitchCameraForVideo() {
        return canSwitchCameraForVideo;
    }

    public List<Device> getSwitchableCameras() {
        return switchableCameras;
    }

    public List<Device> getComDeviceList() {
        return comDeviceList;
    }

    public List<CameraControlInfo> getMultiCameraInfo() {
        return multiCameraInfo;
    }

    public boolean isAllowSmartGalleryAndMultiCameraParallel() {
        return allowSmartGalleryAndMultiCameraParallel;
    }

    public int getMaxMultiCameraCount() {
        return maxMultiCameraCount;
    }

    public boolean isCameraEnable() {
        return cameraEnable;
    }

    public String getCompanionZRName() {
        return companionZRName;
    }

    public boolean isSupportRename() {
        return supportRename;
    }

    public void setCompanionZRID(String companionZRID) {
        this.companionZRID = companionZRID;
    }

    /**
     * Keeps the caller's list reference as is, so later changes made through that reference show
     * up here; passing null replaces the empty default.
     */
    public void setCameraList(List<Device> cameraList) {
        this.cameraList = cameraList;
    }

    public void setMainCameraInfo(CameraControlInfo mainCameraInfo) {
        this.mainCameraInfo = mainCameraInfo;
    }

    public void setCanSwitchCameraForVideo(boolean canSwitchCameraForVideo) {
        this.canSwitchCameraForVideo = canSwitchCameraForVideo;
    }

    public void setSwitchableCameras(List<Device> switchableCameras) {
        this.switchableCameras = switchableCameras;
    }

    public void setComDeviceList(List<Device> comDeviceList) {
        this.comDeviceList = comDeviceList;
    }

    public void setMultiCameraInfo(List<CameraControlInfo> multiCameraInfo) {
        this.multiCameraInfo = multiCameraInfo;
    }

    public void setAllowSmartGalleryAndMultiCameraParallel(boolean allowSmartGalleryAndMultiCameraParallel) {
        this.allowSmartGalleryAndMultiCameraParallel = allowSmartGalleryAndMultiCameraParallel;
    }

    public void setMaxMultiCameraCount(int maxMultiCameraCount) {
        this.maxMultiCameraCount = maxMultiCameraCount;
    }

    public void setCameraEnable(boolean cameraEnable) {
        this.cameraEnable = cameraEnable;
    }

    public void setCompanionZRName(String companionZRName) {
        this.companionZRName = companionZRName;
    }

    public void setSupportRename(boolean supportRename) {
        this.supportRename = supportRename;
    }

    @Override
    public String toString() {

        // Reports companionZRID and companionZRName only by length and each list only by size, so
        // identifiers and names stay out of logs; for example an ID of "room-1" prints as
        // companionZRID=[len=6]. Only companionZRName is checked for null, printing len=0 in that
        // case, so the other strings and lists are expected to be non-null when this runs.
        return "CompanionZRDeviceInfo{" +
                "companionZRID=[len=" + companionZRID.length() +
                "], cameraList=[size=" + cameraList.size() +
                "], mainCameraInfo=" + mainCameraInfo +
                ", canSwitchCameraForVideo=" + canSwitchCameraForVideo +
                ", switchableCameras=[size=" + switchableCameras.size() +
                "], comDeviceList=[size=" + comDeviceList.size() +
                "], multiCameraInfo=[size=" + multiCameraInfo.size() +
                "], allowSmartGalleryAndMultiCameraParallel=" + allowSmartGalleryAndMultiCameraParallel +
                ", maxMultiCameraCount=" + maxMultiCameraCount +
                ", cameraEnable=" + cameraEnable +
                ", companionZRName=[len=" + (companionZRName == null ? 0 : companionZRName.length()) +
                "], supportRename=" + supportRename +
                '}';
    }
}
