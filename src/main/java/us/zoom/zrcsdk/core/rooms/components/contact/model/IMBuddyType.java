/*
 * Long bit flags where NONE is 0 and each other constant sets one distinct bit, so they combine
 * with |, e.g. 1 | 2 = 3.
 */
package us.zoom.zrcsdk.core.rooms.components.contact.model;

public class IMBuddyType {
    public static final long IMBUDDY_TYPE_NONE = 0;
    /**
     * 1 << n is computed as an int and widened to long, which is exact for these shifts up to 5.
     */
    public static final long IMBUDDY_TYPE_DEFAULT = 1 << 0;
    public static final long IMBUDDY_TYPE_ZOOM_ROOM = 1 << 1;
    public static final long IMBUDDY_TYPE_SHARED_GLOBAL_DIRECTORY = 1 << 2;
    public static final long IMBUDDY_TYPE_PERSONAL_CONTACTS = 1 << 3;
    public static final long IMBUDDY_TYPE_ZOOM_PHONE_APPLICANCE = 1 << 4;
    public static final long IMBUDDY_TYPE_NORMAL = 1 << 5;
}
