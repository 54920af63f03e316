package us.zoom.zrcsdk.core.rooms.meeting.model;

/*
* 会议内E2e安全码提示信息。
* Security code prompt information.
* */
public class E2ESecurityCode {

    /**
     * E2e安全码，默认为""。
     * E2e security code, "" by default.
     */
    private String code = "";

    /**
     * 距安全码上次更新的秒数，默认为-1。
     * Seconds since the security code was last updated, -1 by default.
     */
    private long secondsSinceLastUpdate = -1;

    public String getCode() {
        return code;
    }

    public long getSecondsSinceLastUpdate() {
        return secondsSinceLastUpdate;
    }

    public void setCode(String code) {
        this.code = (code != null) ? code : "";
    }

    /**
     * Stored unchecked; -1 stays the default until a value is set.
     */
    public void setSecondsSinceLastUpdate(long secondsSinceLastUpdate) {
        this.secondsSinceLastUpdate = secondsSinceLastUpdate;
    }

    @Override
    public String toString() {
        // Only the code's length is logged, never the code itself; a 6-character code prints
        // "code=[len=6]". length() cannot hit null because setCode maps null to "".
        return "E2ESecurityCode{" +
                "code=[" + "len=" + code.length() +
                "], secondsSinceLastUpdate=" + secondsSinceLastUpdate +
                '}';
    }
}
