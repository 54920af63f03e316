/*
 * Holds a join index, the assigned and joined session BIDs, and a user status code for one
 * participant, nested inside MeetingParticipant. The String setters turn null into "".
 */
package us.zoom.zrcsdk.core.rooms.components.participant.model;

public class WebinarBOStatus {
	private int uniqueJoinIndex = 0;
	private String assignedSessionBID = "";
	private String joinedSessionBID = "";
	/**
	 * Starts at -1 rather than 0, so a status that was never set differs from a status of 0; the
	 * setter stores any int.
	 */
	private int userStatus = -1;

	public WebinarBOStatus() {
	}

	public int getUniqueJoinIndex() {
		return uniqueJoinIndex;
	}

	public String getAssignedSessionBID() {
		return assignedSessionBID;
	}

	public String getJoinedSessionBID() {
		return joinedSessionBID;
	}

	public int getUserStatus() {
		return userStatus;
	}

	public void setUniqueJoinIndex(int uniqueJoinIndex) {
		this.uniqueJoinIndex = uniqueJoinIndex;
	}

	public void setAssignedSessionBID(String assignedSessionBID) {
		this.assignedSessionBID = assignedSessionBID != null ? assignedSessionBID : "";
	}

	public void setJoinedSessionBID(String joinedSessionBID) {
		this.joinedSessionBID = joinedSessionBID != null ? joinedSessionBID : "";
	}

	public void setUserStatus(int userStatus) {
		this.userStatus = userStatus;
	}

	@Override
	public String toString() {
		// Unlike MeetingParticipant and SmartTagUser, this prints both session BIDs in full inside
		// quotes, not just their lengths.
		return "WebinarBOStatus{" +
				"uniqueJoinIndex=" + uniqueJoinIndex +
				", assignedSessionBID='" + assignedSessionBID + '\'' +
				", joinedSessionBID='" + joinedSessionBID + '\'' +
				", userStatus=" + userStatus +
				'}';
	}
}
