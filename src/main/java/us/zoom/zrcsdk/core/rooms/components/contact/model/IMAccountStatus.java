/*
 * Int codes 0 to 2 for account status, the same type as Contact's accountStatus field.
 */
package us.zoom.zrcsdk.core.rooms.components.contact.model;

public class IMAccountStatus {
    public static final int IMACCOUNT_STATUS_ACTIVE = 0;
    public static final int IMACCOUNT_STATUS_DEACTIVATED = 1;
    public static final int IMACCOUNT_STATUS_TERMINATE = 2;
}
