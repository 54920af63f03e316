package us.zoom.zrcsdk.core.rooms.meeting.model;

/*
* 会议设备锁定状态信息。
* Conference device lock status information.
* */
public class ConfDeviceLockStatus {

    /**
     * 是否锁定。Boolean类型。
     * Whether the device is locked. Boolean type.
     */
    private boolean isLocked = false;

    /**
     * 锁定剩余时长(秒)。Integer类型。
     * The remaining time of the lock (seconds). Integer type.
     */
    private int remainTimeSec = 0;

    /**
     * 输入错误密码的次数。Integer类型。
     * The number of wrong password inputs. Integer type.
     */
    private int wrongPwdInputCount = 0;

    public boolean isLocked() {
        return isLocked;
    }

    public int getRemainTimeSec() {
        return remainTimeSec;
    }

    public int getWrongPwdInputCount() {
        return wrongPwdInputCount;
    }

    /**
     * Unlocking does not reset remainTimeSec or wrongPwdInputCount; each field must be set on its
     * own.
     */
    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public void setRemainTimeSec(int remainTimeSec) {
        // The seconds are stored as given, with no check for negative values.
        this.remainTimeSec = remainTimeSec;
    }

    public void setWrongPwdInputCount(int wrongPwdInputCount) {
        this.wrongPwdInputCount = wrongPwdInputCount;
    }

    /**
     * All three values are logged in full, including the wrong-password count.
     */
    @Override
    public String toString() {
        return "ConfDeviceLockStatus{" +
                "isLocked=" + isLocked +
                ", remainTimeSec=" + remainTimeSec +
                ", wrongPwdInputCount=" + wrongPwdInputCount +
                '}';
    }
}
