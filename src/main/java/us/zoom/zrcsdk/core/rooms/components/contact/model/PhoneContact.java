/*
 * Holds a label, country code and phone number for one phone entry. Each setter maps null to an
 * empty string, so every getter returns non-null.
 */
package us.zoom.zrcsdk.core.rooms.components.contact.model;

public class PhoneContact {
    private String label = "";
    private String countryCode = "";
    private String phoneNumber = "";

    public String getLabel() { return label; }
    public String getCountryCode() { return countryCode; }
    public String getPhoneNumber() { return phoneNumber; }

    public void setLabel(String label) { this.label = label != null ? label : ""; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode != null ? countryCode : ""; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber != null ? phoneNumber : ""; }

    /**
     * countryCode is printed as text while the other two appear as lengths, e.g. countryCode='' on
     * a fresh instance.
     */
    @Override
    public String toString() {
        // 敏感字段只输出长度
        return "PhoneContact{" +
                "label=[len=" + label.length() + "]" +
                ", countryCode='" + countryCode + '\'' +
                ", phoneNumber=[len=" + phoneNumber.length() + "]" +
                '}';
    }
}
