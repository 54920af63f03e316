/*
 * Holds an extension, a company number and a list of direct numbers, with setters that turn null
 * into an empty string or a fresh empty list.
 */
package us.zoom.zrcsdk.core.rooms.components.contact.model;

import java.util.ArrayList;
import java.util.List;

public class CloudPBXInfo {
    /**
     * Every field starts non-null and the setters keep it that way, which lets toString call
     * length() and size() without null checks.
     */
    private String extension = "";
    private String companyNumber = "";
    private List<String> directNumbers = new ArrayList<>();

    public String getExtension() { return extension; }
    public String getCompanyNumber() { return companyNumber; }
    public List<String> getDirectNumbers() { return directNumbers; }

    public void setExtension(String extension) { this.extension = extension != null ? extension : ""; }
    public void setCompanyNumber(String companyNumber) { this.companyNumber = companyNumber != null ? companyNumber : ""; }
    /**
     * A non-null list is stored by reference, not copied, so later changes by the caller show
     * through getDirectNumbers.
     */
    public void setDirectNumbers(List<String> directNumbers) { this.directNumbers = directNumbers != null ? directNumbers : new ArrayList<>(); }

    @Override
    public String toString() {
        // 敏感字段只输出长度
        return "CloudPBXInfo{" +
                "extension=[len=" + extension.length() + "]" +
                ", companyNumber=[len=" + companyNumber.length() + "]" +
                ", directNumbers=[size=" + directNumbers.size() + "]" +
                '}';
    }
}
