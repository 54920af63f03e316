/*
 * Describes a virtual audio device by type, vendor code and maximum selected count. Its setter
 * keeps type non-null by falling back to UNKNOWN.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public class VirtualAudioDevice {
    public static final int VENDOR_DANTE = 0;
    private VirtualAudioDeviceType type = VirtualAudioDeviceType.UNKNOWN;
    /**
     * Vendor starts at VENDOR_DANTE, the only vendor code defined here, and setVendor stores any
     * int unchecked.
     */
    private int vendor = VENDOR_DANTE;
    private int maxSelectedCount = 0;

    public VirtualAudioDeviceType getType() {
        return type;
    }

    public int getVendor() {
        return vendor;
    }

    public int getMaxSelectedCount() {
        return maxSelectedCount;
    }

    public void setType(VirtualAudioDeviceType type) {
        this.type = type != null ? type : VirtualAudioDeviceType.UNKNOWN;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }

    public void setMaxSelectedCount(int maxSelectedCount) {
        this.maxSelectedCount = maxSelectedCount;
    }


    @Override
    public String toString() {
        return "VirtualAudioDevice{" +
                "type=" + type +
                ", vendor=" + vendor +
                ", maxSelectedCount=" + maxSelectedCount +
                '}';
    }
}
