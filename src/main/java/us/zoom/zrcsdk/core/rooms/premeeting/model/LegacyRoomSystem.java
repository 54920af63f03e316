/*
 * Holds one legacy room system entry as a mutable value object with three strings, two int codes
 * and a Pexip CVI flag. Callers fill it through the setters and read it back through the getters.
 * The type and encryption fields start at the NONE and NO constants above, and no other logic runs
 * beyond null handling for the strings.
 */
package us.zoom.zrcsdk.core.rooms.premeeting.model;

/**
 * Legacy room system configured in the Zoom Room.
 */
public class LegacyRoomSystem {

    /** Room system type: none. */
    public static final int LEGACY_ROOM_SYSTEM_TYPE_NONE = 0;
    /** Room system type: H.323. */
    public static final int LEGACY_ROOM_SYSTEM_TYPE_H323 = 1;
    /** Room system type: SIP. */
    public static final int LEGACY_ROOM_SYSTEM_TYPE_SIP = 2;

    /** Encryption type: no. */
    public static final int LEGACY_ROOM_SYSTEM_ENCRYPT_TYPE_NO = 0;
    /** Encryption type: yes. */
    public static final int LEGACY_ROOM_SYSTEM_ENCRYPT_TYPE_YES = 1;
    /** Encryption type: auto. */
    public static final int LEGACY_ROOM_SYSTEM_ENCRYPT_TYPE_AUTO = 2;

    /**
     * Each string field starts as "" and its setter turns null into "", so getName, getIp and
     * getE164Num never return null.
     */
    private String name = "";
    private String ip = "";
    private String e164Num = "";
    /**
     * setRoomSystemType and setEncryptType store any int as given, with no range check against the
     * constants.
     */
    private int roomSystemType = LEGACY_ROOM_SYSTEM_TYPE_NONE;
    private int encryptType = LEGACY_ROOM_SYSTEM_ENCRYPT_TYPE_NO;
    private boolean isPexipCVI = false;

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    /** @return E.164 number. */
    public String getE164Num() {
        return e164Num;
    }

    public int getRoomSystemType() {
        return roomSystemType;
    }

    public int getEncryptType() {
        return encryptType;
    }

    /** @return true if Pexip CVI is enabled. */
    public boolean isPexipCVI() {
        return isPexipCVI;
    }

    public void setName(String value) {
        this.name = value != null ? value : "";
    }

    public void setIp(String value) {
        this.ip = value != null ? value : "";
    }

    public void setE164Num(String value) {
        this.e164Num = value != null ? value : "";
    }

    public void setRoomSystemType(int value) {
        this.roomSystemType = value;
    }

    public void setEncryptType(int value) {
        this.encryptType = value;
    }

    public void setPexipCVI(boolean pexipCVI) {
        isPexipCVI = pexipCVI;
    }

    @Override
    public String toString() {
        // Only name, ip, roomSystemType and isPexipCVI are printed, so a log line shows neither
        // the E.164 number nor the encryption type.
        return "LegacyRoomSystem{" +
                "name='" + name + '\'' +
                ", ip='" + ip + '\'' +
                ", roomSystemType=" + roomSystemType +
                ", isPexipCVI=" + isPexipCVI +
                '}';
    }
}
