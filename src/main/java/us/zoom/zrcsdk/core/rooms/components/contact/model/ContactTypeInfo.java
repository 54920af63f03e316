/*
 * Pairs one buddy-type long with an int count; both default to 0 and the setters store any value
 * unchanged.
 */
package us.zoom.zrcsdk.core.rooms.components.contact.model;

public class ContactTypeInfo {
    private long buddyType = 0;
    private int count = 0;

    public long getBuddyType() { return buddyType; }
    public int getCount() { return count; }
    public void setBuddyType(long buddyType) { this.buddyType = buddyType; }
    public void setCount(int count) { this.count = count; }

    @Override
    public String toString() {
        // Prints both fields as raw numbers, e.g. ContactTypeInfo{buddyType=2, count=5}.
        return "ContactTypeInfo{" +
                "buddyType=" + buddyType +
                ", count=" + count +
                '}';
    }
}
