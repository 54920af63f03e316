/*
 * Carries breakout-room status as one string id, one int user status and five capability flags,
 * each with a getter and setter. The constructor starts the string empty, the int at zero and the
 * flags at false. The string setter maps null to an empty string, and since the constructor does
 * the same, getSessionBID never returns null; the int and boolean setters store their input
 * unchanged, with no range check.
 */
package us.zoom.zrcsdk.core.rooms.components.participant.model;

public class BreakoutRoomStatus {
    private String sessionBID;
    /**
     * Raw numeric status; this class gives the values no meaning and accepts any int, including
     * negatives.
     */
    private int userStatus;
    private boolean supportForceJoinLeave;
    private boolean supportSelfChooseRoom;
    private boolean supportCohostStartStopBO;
    private boolean supportTGMoveToMainSession;
    private boolean isValidBOUser;

    public BreakoutRoomStatus() {
        this.sessionBID = "";
        this.userStatus = 0;
        this.supportForceJoinLeave = false;
        this.supportSelfChooseRoom = false;
        this.supportCohostStartStopBO = false;
        this.supportTGMoveToMainSession = false;
        this.isValidBOUser = false;
    }

    public String getSessionBID() {
        return this.sessionBID;
    }

    public int getUserStatus() {
        return this.userStatus;
    }

    public boolean isSupportForceJoinLeave() {
        return this.supportForceJoinLeave;
    }

    public boolean isSupportSelfChooseRoom() {
        return this.supportSelfChooseRoom;
    }

    public boolean isSupportCohostStartStopBO() {
        return this.supportCohostStartStopBO;
    }

    public boolean isSupportTGMoveToMainSession() {
        return this.supportTGMoveToMainSession;
    }

    public boolean isValidBOUser() {
        return this.isValidBOUser;
    }

    /**
     * The null guard keeps the field non-null: setSessionBID(null) stores an empty string, so
     * callers and toString can use the value without a null check.
     */
    public void setSessionBID(String sessionBID) {
        if (sessionBID != null) {
            this.sessionBID = sessionBID;
        } else {
            this.sessionBID = "";
        }
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setSupportForceJoinLeave(boolean supportForceJoinLeave) {
        this.supportForceJoinLeave = supportForceJoinLeave;
    }

    public void setSupportSelfChooseRoom(boolean supportSelfChooseRoom) {
        this.supportSelfChooseRoom = supportSelfChooseRoom;
    }

    public void setSupportCohostStartStopBO(boolean supportCohostStartStopBO) {
        this.supportCohostStartStopBO = supportCohostStartStopBO;
    }

    public void setSupportTGMoveToMainSession(boolean supportTGMoveToMainSession) {
        this.supportTGMoveToMainSession = supportTGMoveToMainSession;
    }

    public void setIsValidBOUser(boolean isValidBOUser) {
        this.isValidBOUser = isValidBOUser;
    }

    @Override
    public String toString() {
        // Wraps sessionBID in single quotes so surrounding spaces stay visible in logs; all other
        // fields print unquoted.
        return "BreakoutRoomStatus{sessionBID='" + this.sessionBID + '\'' + ", userStatus=" + this.userStatus + ", supportForceJoinLeave=" + this.supportForceJoinLeave + ", supportSelfChooseRoom=" + this.supportSelfChooseRoom + ", supportCohostStartStopBO=" + this.supportCohostStartStopBO + ", supportTGMoveToMainSession=" + this.supportTGMoveToMainSession + ", isValidBOUser=" + this.isValidBOUser + '}';
    }
}
