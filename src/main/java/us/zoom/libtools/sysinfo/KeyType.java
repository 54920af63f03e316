/*
 * Renaming a constant changes the key that InfoItem.toString writes, so names such as
 * PHYSICALMEMORY must stay spelled as they are.
 */
package us.zoom.libtools.sysinfo;

/**
 * The keys of the items SystemInfoComponent collects; the constant name is the key written out.
 */
public enum KeyType {
    FORMAT,
    VERSION,
    DEVICE_ID,
    MANUFACTURER,
    MODEL,
    CPU_ABI,
    PRODUCT,
    FINGER_PRINT,
    DISPLAY_SIZE,
    DENSITY,
    SCREEN_CATEGORY,
    MCC,
    MNC,
    COUNTRY,
    LANGUAGE,
    KERNEL,
    PHYSICALMEMORY,
    SERIALNUMBER,
    OSNAME,
    GPUINFO,
    PRODUCTSUBTYPE,
    NEON,
    CHANNEL,
    CLIENT_TYPE,
    ROOM_TYPE,
    PLATFORM,
    FREQUENCY,
    CPU_MODEL
}
