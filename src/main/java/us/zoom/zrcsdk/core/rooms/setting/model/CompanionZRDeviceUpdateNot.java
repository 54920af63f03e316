/*
 * Wraps a list of CompanionZRDeviceInfo records for one update notice; the list starts empty, and
 * its setter stores whatever reference it receives, including null.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

import java.util.ArrayList;
import java.util.List;

public class CompanionZRDeviceUpdateNot {

    private List<CompanionZRDeviceInfo> companionZRDeviceInfoList = new ArrayList<>();

    public List<CompanionZRDeviceInfo> getCompanionZRDeviceInfoList() {
        return companionZRDeviceInfoList;
    }

    public void setCompanionZRDeviceInfoList(List<CompanionZRDeviceInfo> companionZRDeviceInfoList) {
        this.companionZRDeviceInfoList = companionZRDeviceInfoList;
    }

    @Override
    public String toString() {
        // Each element prints through its own toString, so IDs and names appear only as lengths.
        return "CompanionZRDeviceUpdateNot{" +
                "companionZRDeviceInfoList=" + companionZRDeviceInfoList +
                '}';
    }
}
