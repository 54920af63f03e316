/*
 * Maps the integer codes -1, 0 and 1 to enum constants and back.
 */
package us.zoom.zrcsdk.core.rooms.setting.model;

public enum VirtualAudioDeviceType {
    UNKNOWN(-1),
    MICROPHONE(0),
    SPEAKER(1);

    private final int value;

    VirtualAudioDeviceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static VirtualAudioDeviceType fromValue(int value) {
        for (VirtualAudioDeviceType device : values()) {
            if (device.getValue() == value) {
                return device;
            }
        }
        // A code with no matching constant, such as 5, falls back to UNKNOWN instead of throwing.
        return UNKNOWN;
    }
}
