/*
 * Describes one page of a contact listing or search. It carries the request-side values (SIP flag,
 * start index, page size, filter, buddy-type bits) next to a total count and the returned
 * contacts. Setters turn a null filter into "" and a null contact list into a new empty list, and
 * the numeric fields are stored unchanged.
 */
package us.zoom.zrcsdk.core.rooms.components.contact.model;

import java.util.ArrayList;
import java.util.List;

public class DynamicContactListInfo {
    private boolean isSearchSipContactResult = false;
    /**
     * No relation among startIndex, numberOfContacts, totalNumberOfContactsInSearchResult and
     * contacts.size() is enforced; each is set on its own.
     */
    private int startIndex = 0;
    private int numberOfContacts = 0;
    private String filter = "";
    private int totalNumberOfContactsInSearchResult = 0;
    private List<Contact> contacts = new ArrayList<>();
    private long buddyTypeBits = 0;

    public boolean isSearchSipContactResult() { return isSearchSipContactResult; }
    public int getStartIndex() { return startIndex; }
    public int getNumberOfContacts() { return numberOfContacts; }
    public String getFilter() { return filter; }
    public int getTotalNumberOfContactsInSearchResult() { return totalNumberOfContactsInSearchResult; }
    public List<Contact> getContacts() { return contacts; }
    public long getBuddyTypeBits() { return buddyTypeBits; }

    /**
     * The setter drops the is prefix of the field name, while the getter keeps it as
     * isSearchSipContactResult().
     */
    public void setSearchSipContactResult(boolean searchSipContactResult) { isSearchSipContactResult = searchSipContactResult; }
    public void setStartIndex(int startIndex) { this.startIndex = startIndex; }
    public void setNumberOfContacts(int numberOfContacts) { this.numberOfContacts = numberOfContacts; }
    public void setFilter(String filter) { this.filter = filter != null ? filter : ""; }
    public void setTotalNumberOfContactsInSearchResult(int totalNumberOfContactsInSearchResult) { this.totalNumberOfContactsInSearchResult = totalNumberOfContactsInSearchResult; }
    /**
     * A non-null list is kept by reference, so the caller's later edits show through
     * getContacts().
     */
    public void setContacts(List<Contact> contacts) { this.contacts = contacts != null ? contacts : new ArrayList<>(); }
    public void setBuddyTypeBits(long buddyTypeBits) { this.buddyTypeBits = buddyTypeBits; }

    @Override
    public String toString() {
        // Reports the list size rather than its entries and prints the filter text verbatim;
        // totalNumberOfContactsInSearchResult is not part of the output.
        return "DynamicContactListInfo{" +
                "isSearchSipContactResult=" + isSearchSipContactResult +
                ", startIndex=" + startIndex +
                ", numberOfContacts=" + numberOfContacts +
                ", filter='" + filter + '\'' +
                ", buddyTypeBits=" + buddyTypeBits +
                ", contactsCount=" + contacts.size() +
                '}';
    }
}
