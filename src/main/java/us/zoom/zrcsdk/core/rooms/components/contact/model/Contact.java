/*
 * Mutable value object for one contact: status codes and a buddy-type long, profile strings, two
 * int timestamps, a nested CloudPBXInfo and a list of PhoneContact entries. Every reference setter
 * replaces null with an empty string, a new CloudPBXInfo or a new ArrayList. As a result no getter
 * returns null and toString can call length() on any string field. Getters hand out the stored
 * objects themselves, so the nested info and the list can be changed in place through them.
 */
package us.zoom.zrcsdk.core.rooms.components.contact.model;

import java.util.ArrayList;
import java.util.List;

public class Contact {
    /**
     * Default 0 equals IMAccountStatus.IMACCOUNT_STATUS_ACTIVE. The setter accepts any int without
     * checking it against those constants.
     */
    private int accountStatus = 0;
    /**
     * A long, the same type as the IMBuddyType constants; the default 0 equals IMBUDDY_TYPE_NONE.
     */
    private long buddyType = 0;
    /**
     * Default 0 equals IMPresenceStatus.IMPRESENCE_STATUS_NONE, and values outside 0 to 10 are
     * stored unchanged.
     */
    private int presenceStatus = 0;
    /**
     * Every string field starts as an empty string rather than null, which is also what its setter
     * stores for a null argument.
     */
    private String contactID = "";
    private String screenName = "";
    private String firstName = "";
    private String lastName = "";
    private String phoneNumber = "";
    private String email = "";
    private String pronouns = "";
    private String company = "";
    private String department = "";
    private String jobTitle = "";
    private String avatarURL = "";
    private String location = "";
    private String signature = "";
    /**
     * Start and end are plain ints with no ordering check between them, and both default to 0.
     */
    private int signatureStartTimestamp = 0;
    private int signatureEndTimestamp = 0;
    private String sipPhoneNumber = "";
    /**
     * Each Contact begins with its own empty instance, so getCloudPBXInfo().getExtension() on a
     * fresh Contact returns "" instead of throwing.
     */
    private CloudPBXInfo cloudPBXInfo = new CloudPBXInfo();
    /**
     * Each new Contact gets its own empty list, while the setter stores a given list by reference.
     */
    private List<PhoneContact> phoneInfos = new ArrayList<>();


    public int getAccountStatus() {
        return accountStatus;
    }

    public long getBuddyType() {
        return buddyType;
    }

    public int getPresenceStatus() {
        return presenceStatus;
    }

    public String getContactID() {
        return contactID;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getPronouns() {
        return pronouns;
    }

    public String getCompany() {
        return company;
    }

    public String getDepartment() {
        return department;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public String getLocation() {
        return location;
    }

    public String getSignature() {
        return signature;
    }

    public int getSignatureStartTimestamp() {
        return signatureStartTimestamp;
    }

    public int getSignatureEndTimestamp() {
        return signatureEndTimestamp;
    }

    public String getSipPhoneNumber() {
        return sipPhoneNumber;
    }

    public CloudPBXInfo getCloudPBXInfo() {
        // Returns the stored object, so setting fields on it changes this Contact.
        return cloudPBXInfo;
    }

    public List<PhoneContact> getPhoneInfos() {
        return phoneInfos;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setBuddyType(long buddyType) {
        this.buddyType = buddyType;
    }

    public void setPresenceStatus(int presenceStatus) {
        this.presenceStatus = presenceStatus;
    }

    /**
     * Null becomes "", so a contact given a null ID prints contactID=[len=0] rather than failing
     * in toString.
     */
    public void setContactID(String contactID) {
        this.contactID = contactID != null ? contactID : "";
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName != null ? screenName : "";
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName != null ? firstName : "";
    }

    public void setLastName(String lastName) {
        this.lastName = lastName != null ? lastName : "";
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber != null ? phoneNumber : "";
    }

    public void setEmail(String email) {
        this.email = email != null ? email : "";
    }

    public void setPronouns(String pronouns) {
        this.pronouns = pronouns != null ? pronouns : "";
    }

    public void setCompany(String company) {
        this.company = company != null ? company : "";
    }

    public void setDepartment(String department) {
        this.department = department != null ? department : "";
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle != null ? jobTitle : "";
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL != null ? avatarURL : "";
    }

    public void setLocation(String location) {
        this.location = location != null ? location : "";
    }

    public void setSignature(String signature) {
        this.signature = signature != null ? signature : "";
    }

    public void setSignatureStartTimestamp(int signatureStartTimestamp) {
        this.signatureStartTimestamp = signatureStartTimestamp;
    }

    public void setSignatureEndTimestamp(int signatureEndTimestamp) {
        this.signatureEndTimestamp = signatureEndTimestamp;
    }

    public void setSipPhoneNumber(String sipPhoneNumber) {
        this.sipPhoneNumber = sipPhoneNumber != null ? sipPhoneNumber : "";
    }

    public void setCloudPBXInfo(CloudPBXInfo cloudPBXInfo) {
        // Null is replaced by a new empty CloudPBXInfo instead of being kept, which preserves the
        // non-null rule the getters rely on.
        this.cloudPBXInfo = cloudPBXInfo != null ? cloudPBXInfo : new CloudPBXInfo();
    }

    /**
     * Null is replaced by a new empty list, and a non-null list is kept as the same object, not
     * copied.
     */
    public void setPhoneInfos(List<PhoneContact> phoneInfos) {
        this.phoneInfos = phoneInfos != null ? phoneInfos : new ArrayList<>();
    }

    /**
     * Phone numbers, company, job fields and the nested objects are left out of the string, and
     * the timestamps print as raw ints, e.g. signatureStartTimestamp=0 on a fresh Contact.
     */
    @Override
    public String toString() {
        // 仅输出枚举/数值与字符串长度，不输出具体字符串内容
        return "Contact{" +
                "accountStatus=" + accountStatus +
                ", buddyType=" + buddyType +
                ", presenceStatus=" + presenceStatus +
                ", contactID=[len=" + contactID.length() + "]" +
                ", screenName=[len=" + screenName.length() + "]" +
                ", firstName=[len=" + firstName.length() + "]" +
                ", lastName=[len=" + lastName.length() + "]" +
                ", email=[len=" + email.length() + "]" +
                ", signatureStartTimestamp=" + signatureStartTimestamp +
                ", signatureEndTimestamp=" + signatureEndTimestamp +
                '}';
    }
}
