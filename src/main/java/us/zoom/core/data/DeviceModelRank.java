/*
 * Ranks device performance from Low to High, with None placed first.
 */
package us.zoom.core.data;

/**
 * Performance class of the device. None means not yet worked out.
 */
public enum DeviceModelRank {
    None,
    Low,
    Medium,
    High
}
