/*
 * Mutable holder for one meeting error: a numeric code plus detail text, a title and a description
 * link, filled through setters and read back through getters. Every text field starts as an empty
 * string and each text setter turns null into an empty string, so the getters always return
 * non-null strings.
 */
package us.zoom.zrcsdk.core.rooms.meeting.model;

/**
 * 会议错误信息。
 */
public class MeetingErrorInfo {

    /**
     * Integer 类型，错误码。
     */
    private int errorCode = 0;

    /**
     * 错误具体信息。
     */
    private String errorInfo = "";

    /**
     * 错误标题。
     */
    private String errorTitle = "";

    /**
     * 错误描述链接。
     */
    private String errorDescLink = "";

    /**
     * 获取错误码。
     *
     * @return Integer 类型，错误码。
     */
    public int getErrorCode() {
        // Returns 0 until setErrorCode is called.
        return errorCode;
    }

    /**
     * 获取错误具体信息。
     *
     * @return 错误具体信息。
     */
    public String getErrorInfo() {
        return errorInfo;
    }

    /**
     * 获取错误标题。
     *
     * @return 错误标题。
     */
    public String getErrorTitle() {
        return errorTitle;
    }

    /**
     * 获取错误描述链接。
     *
     * @return 错误描述链接。
     */
    public String getErrorDescLink() {
        return errorDescLink;
    }

    /**
     * 设置错误码。
     *
     * @param errorCode 错误码。
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * 设置错误具体信息。
     *
     * @param errorInfo 错误具体信息。
     */
    public void setErrorInfo(String errorInfo) {
        // A null argument is stored as an empty string, and the title and link setters follow the
        // same rule.
        this.errorInfo = (errorInfo != null) ? errorInfo : "";
    }

    /**
     * 设置错误标题。
     *
     * @param errorTitle 错误标题。
     */
    public void setErrorTitle(String errorTitle) {
        this.errorTitle = (errorTitle != null) ? errorTitle : "";
    }

    /**
     * 设置错误描述链接。
     *
     * @param errorDescLink 错误描述链接。
     */
    public void setErrorDescLink(String errorDescLink) {
        this.errorDescLink = (errorDescLink != null) ? errorDescLink : "";
    }

    @Override
    public String toString() {
        // Includes the code and all three strings, each string wrapped in single quotes, so a
        // fresh instance yields errorCode=0, errorInfo=''.
        return "MeetingErrorInfo{" +
                "errorCode=" + errorCode +
                ", errorInfo='" + errorInfo + '\'' +
                ", errorTitle='" + errorTitle + '\'' +
                ", errorDescLink='" + errorDescLink + '\'' +
                '}';
    }
}
