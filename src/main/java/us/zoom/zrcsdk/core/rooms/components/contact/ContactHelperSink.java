/*
 * Callback base class whose methods receive the contact model types and LegacyRoomSystem lists. An
 * instance is the only argument of ContactHelper.registerSink, which refuses null.
 */
package us.zoom.zrcsdk.core.rooms.components.contact;

import java.util.List;

import us.zoom.zrcsdk.core.rooms.components.contact.model.Contact;
import us.zoom.zrcsdk.core.rooms.components.contact.model.ContactTypeInfo;
import us.zoom.zrcsdk.core.rooms.components.contact.model.DynamicContactListInfo;
import us.zoom.zrcsdk.core.rooms.components.contact.model.FavoritesList;
import us.zoom.zrcsdk.core.rooms.premeeting.model.LegacyRoomSystem;

/**
 * Observer for Contact notifications. All methods have default empty implementations so clients can override only what they need.
 */
public abstract class ContactHelperSink {

    public void onImUpdateContactNotification(List<Contact> contactList) {
    }

    /**
     * The two int totals arrive separately from the per-type counts carried in typeInfos.
     */
    public void onDynamicContactBasicInfoNotification(List<ContactTypeInfo> typeInfos, int numberOfContacts, int numberOfZoomRooms) {
    }

    public void onDynamicContactListNotification(DynamicContactListInfo info) {
    }

    public void onUpdateFavoritesList(FavoritesList favoritesList) {
    }

    /**
     * The start, add and finish callbacks all carry the self flag that getLegacyRoomList also
     * takes, so a subclass can keep separate state per flag value.
     */
    public void onStartReceivingLegacyRoomList(boolean self) {
    }

    public void onAddLegacyRooms(List<LegacyRoomSystem> legacyRoomList, boolean self) {
    }

    public void onFinishReceivingLegacyRoomList(boolean self) {
    }
}
