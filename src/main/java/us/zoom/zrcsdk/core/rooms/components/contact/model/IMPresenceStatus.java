/*
 * Int codes 0 through 10 for presence, the same type as Contact's presenceStatus field. Unlike
 * IMBuddyType these are consecutive values, not bits, so one int holds a single code rather than a
 * combination.
 */
package us.zoom.zrcsdk.core.rooms.components.contact.model;

public class IMPresenceStatus {
    public static final int IMPRESENCE_STATUS_NONE = 0;
    public static final int IMPRESENCE_STATUS_AVAILABLE = 1;
    public static final int IMPRESENCE_STATUS_UNAVAILABLE = 2;
    public static final int IMPRESENCE_STATUS_IN_MEETING = 3;
    public static final int IMPRESENCE_STATUS_BUSY = 4;
    public static final int IMPRESENCE_STATUS_DO_NOT_DISTURB = 5;
    public static final int IMPRESENCE_STATUS_AWAY = 6;
    public static final int IMPRESENCE_STATUS_PHONE_CALL = 7;
    public static final int IMPRESENCE_STATUS_PRESENTING = 8;
    public static final int IMPRESENCE_STATUS_CALENDAR = 9;
    public static final int IMPRESENCE_STATUS_OUT_OF_OFFICE = 10;
}
