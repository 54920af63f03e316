/*
 * Describes one device entry as a mutable record: its identity strings, several selection and
 * capability flags, a combined-device count, a ptzComId value and an attached VirtualAudioDevice.
 * The setters for the four strings and the VirtualAudioDevice swap null for an empty value, and
 * the two-argument constructor goes through those setters. As a result these fields are never
 * null, and toString can read them without checks.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class Device {

    private String id = "";
    private String name = "";
    private String alias = "";
    private String displayName = "";
    private boolean isSelected = false;
    private boolean manuallySelected = false;
    private boolean combinedDevice = false;
    private int numberOfCombinedDevices = 0;
    /**
     * Defaults to -1 and is stored unchecked by its setter; toString replaces its value with
     * [hidden], so it never reaches the log output.
     */
    private int ptzComId = -1;
    private boolean isSelectedAsMultiDevice = false;
    private boolean selectedDirectorDevice = false;
    private boolean isSupportCalibration = false;
    private boolean isStethoscopeMic = false;
    /**
     * Starts as a fresh instance, and setVirtualAudioDevice substitutes a new one for null, so
     * getVirtualAudioDevice never returns null.
     */
    private VirtualAudioDevice virtualAudioDevice = new VirtualAudioDevice();

    public Device() {
    }

    /**
     * Goes through setId and setName instead of assigning the fields, so new Device(null, null)
     * ends with id and name both equal to the empty string.
     */
    public Device(String id, String name) {
        setId(id);
        setName(name);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isManuallySelected() {
        return manuallySelected;
    }

    public boolean isCombinedDevice() {
        return combinedDevice;
    }

    public int getNumberOfCombinedDevices() {
        return numberOfCombinedDevices;
    }

    public int getPtzComId() {
        return ptzComId;
    }

    public boolean isSelectedAsMultiDevice() {
        return isSelectedAsMultiDevice;
    }

    public boolean isSelectedDirectorDevice() {
        return selectedDirectorDevice;
    }

    public boolean isSupportCalibration() {
        return isSupportCalibration;
    }

    public boolean isStethoscopeMic() {
        return isStethoscopeMic;
    }

    public VirtualAudioDevice getVirtualAudioDevice() {
        return virtualAudioDevice;
    }

    /**
     * Maps null to the empty string; the length() calls in toString depend on this, since id is
     * never left null.
     */
    public void setId(String id) {
        this.id = (id != null) ? id : "";
    }

    public void setName(String name) {
        this.name = (name != null) ? name : "";
    }

    public void setAlias(String alias) {
        this.alias = (alias != null) ? alias : "";
    }

    public void setDisplayName(String displayName) {
        this.displayName = (displayName != null) ? displayName : "";
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setManuallySelected(boolean manuallySelected) {
        this.manuallySelected = manuallySelected;
    }

    public void setCombinedDevice(boolean combinedDevice) {
        this.combinedDevice = combinedDevice;
    }

    public void setNumberOfCombinedDevices(int numberOfCombinedDevices) {
        this.numberOfCombinedDevices = numberOfCombinedDevices;
    }

    public void setPtzComId(int ptzComId) {
        this.ptzComId = ptzComId;
    }

    public void setSelectedAsMultiDevice(boolean selectedAsMultiDevice) {
        isSelectedAsMultiDevice = selectedAsMultiDevice;
    }

    public void setSelectedDirectorDevice(boolean selectedDirectorDevice) {
        this.selectedDirectorDevice = selectedDirectorDevice;
    }

    public void setSupportCalibration(boolean supportCalibration) {
        isSupportCalibration = supportCalibration;
    }

    public void setStethoscopeMic(boolean stethoscopeMic) {
        isStethoscopeMic = stethoscopeMic;
    }

    public void setVirtualAudioDevice(VirtualAudioDevice virtualAudioDevice) {
        // A null argument yields a new default VirtualAudioDevice, while a non-null one is kept by
        // reference, so the caller and this Device share the same object.
        this.virtualAudioDevice = (virtualAudioDevice != null) ? virtualAudioDevice : new VirtualAudioDevice();
    }

    @Override
    public String toString() {
        // Prints each identity string only as its length; for example a name of "Cam A" shows as
        // name=[len=5]. The flags and the combined-device count are printed as values, and the
        // nested VirtualAudioDevice through its own toString.
        return "Device{" +
                "id=[len=" + id.length() +
                "], name=[len=" + name.length() +
                "], alias=[len=" + alias.length() +
                "], displayName=[len=" + displayName.length() +
                "], isSelected=" + isSelected +
                ", manuallySelected=" + manuallySelected +
                ", combinedDevice=" + combinedDevice +
                ", numberOfCombinedDevices=" + numberOfCombinedDevices +
                ", ptzComId=[hidden]" +
                ", isSelectedAsMultiDevice=" + isSelectedAsMultiDevice +
                ", selectedDirectorDevice=" + selectedDirectorDevice +
                ", isSupportCalibration=" + isSupportCalibration +
                ", isStethoscopeMic=" + isStethoscopeMic +
                ", virtualAudioDevice=" + virtualAudioDevice +
                '}';
    }
}
