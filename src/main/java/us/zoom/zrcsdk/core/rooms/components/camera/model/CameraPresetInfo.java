package us.zoom.zrcsdk.core.rooms.components.camera.model;

import java.util.HashMap;
import java.util.Map;

public class CameraPresetInfo {
    private int defaultIndex = 0;
    private int supportedPresetCount = 0;
    /**
     * Maps preset index to name. Nothing checks the keys against defaultIndex or
     * supportedPresetCount. The getter returns this same map, so changes made through it alter
     * this object.
     */
    private Map<Integer, String> namedPresets = new HashMap<>();

    public CameraPresetInfo() {}

    /**
     * Gets the default preset index
     */
    public int getDefaultIndex() { return defaultIndex; }

    /**
     * Gets the supported preset count
     */
    public int getSupportedPresetCount() { return supportedPresetCount; }

    /**
     * Gets the named presets map
     */
    public Map<Integer, String> getNamedPresets() { return namedPresets; }

    /**
     * Sets the default preset index
     */
    public void setDefaultIndex(int defaultIndex) { this.defaultIndex = defaultIndex; }

    /**
     * Sets the supported preset count
     */
    public void setSupportedPresetCount(int supportedPresetCount) {
        this.supportedPresetCount = supportedPresetCount;
    }

    /**
     * Sets the named presets map; null is replaced by an empty map
     */
    public void setNamedPresets(Map<Integer, String> namedPresets) {
        // A caller's map is kept by reference, not copied, so the caller's later edits show up
        // here. Null becomes a new empty HashMap.
        this.namedPresets = namedPresets != null ? namedPresets : new HashMap<>();
    }

    @Override
    public String toString() {
        // Preset names print in full, unlike the IDs shown only by length in the other models.
        return "CameraPresetInfo{" +
                "defaultIndex=" + defaultIndex +
                ", supportedPresetCount=" + supportedPresetCount +
                ", namedPresets=" + namedPresets +
                '}';
    }
}
