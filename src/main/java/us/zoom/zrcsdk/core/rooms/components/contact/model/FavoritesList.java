/*
 * Groups three favorite lists: contacts, legacy room systems and phone contacts. Each starts
 * empty, and each setter turns null into a new empty list, so the getters and toString never meet
 * null.
 */
package us.zoom.zrcsdk.core.rooms.components.contact.model;

import java.util.ArrayList;
import java.util.List;

import us.zoom.zrcsdk.core.rooms.premeeting.model.LegacyRoomSystem;

public class FavoritesList {
    /**
     * Each list is created per instance, and the getters return the stored list, so callers can
     * add or remove favorites in place.
     */
    private List<Contact> favoriteContacts = new ArrayList<>();
    private List<LegacyRoomSystem> favoriteLegacyRoomSystems = new ArrayList<>();
    private List<PhoneContact> favoritePhoneContacts = new ArrayList<>();

    public List<Contact> getFavoriteContacts() { return favoriteContacts; }
    public List<LegacyRoomSystem> getFavoriteLegacyRoomSystems() { return favoriteLegacyRoomSystems; }
    public List<PhoneContact> getFavoritePhoneContacts() { return favoritePhoneContacts; }

    /**
     * Non-null arguments are stored as the same object, not copied.
     */
    public void setFavoriteContacts(List<Contact> favoriteContacts) { this.favoriteContacts = favoriteContacts != null ? favoriteContacts : new ArrayList<>(); }
    public void setFavoriteLegacyRoomSystems(List<LegacyRoomSystem> favoriteLegacyRoomSystems) { this.favoriteLegacyRoomSystems = favoriteLegacyRoomSystems != null ? favoriteLegacyRoomSystems : new ArrayList<>(); }
    public void setFavoritePhoneContacts(List<PhoneContact> favoritePhoneContacts) { this.favoritePhoneContacts = favoritePhoneContacts != null ? favoritePhoneContacts : new ArrayList<>(); }

    @Override
    public String toString() {
        // Prints only the three sizes, e.g. FavoritesList{favoriteContactsCount=3,
        // favoriteLegacyRoomSystemsCount=0, favoritePhoneContactsCount=1}.
        return "FavoritesList{" +
                "favoriteContactsCount=" + favoriteContacts.size() +
                ", favoriteLegacyRoomSystemsCount=" + favoriteLegacyRoomSystems.size() +
                ", favoritePhoneContactsCount=" + favoritePhoneContacts.size() +
                '}';
    }
}
