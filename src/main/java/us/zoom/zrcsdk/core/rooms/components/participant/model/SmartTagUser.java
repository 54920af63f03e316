/*
 * Describes one smart tag entry: its own id, name and avatar fields, the node, email and jid it is
 * bound to, a default name and a stream user id. MeetingParticipant keeps lists of these entries.
 * Every String starts as "" and every String setter turns null into "", so toString can call
 * length() on each one without a null check.
 */
package us.zoom.zrcsdk.core.rooms.components.participant.model;

public class SmartTagUser {
	// SmartTag Base Info 
	private int tagID = 0;
	private String tagName = "";
	private String avatarUrl = "";
	private String avatarData = "";
	// SmartTag Binding Info
	private int bindNodeID = 0;
	private String bindEmail = "";
	private String bindJid = "";
	private String defaultName = "";

	// Stream Info
	private int streamUserID = 0;

	/**
	 * Leaves all fields at their defaults (zeros and empty strings) until the setters fill them.
	 */
	public SmartTagUser() {
	}

	public int getTagID() {
		return tagID;
	}

	public String getTagName() {
		return tagName;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getAvatarData() {
		return avatarData;
	}

	public int getBindNodeID() {
		return bindNodeID;
	}

	public String getBindEmail() {
		return bindEmail;
	}

	public String getBindJid() {
		return bindJid;
	}

	public String getDefaultName() {
		return defaultName;
	}

	public int getStreamUserID() {
		return streamUserID;
	}

	public void setTagID(int tagID) {
		this.tagID = tagID;
	}

	public void setTagName(String tagName) {
		// Null becomes "" here and in every other String setter; the length() calls in toString
		// depend on this.
		this.tagName = tagName != null ? tagName : "";
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl != null ? avatarUrl : "";
	}

	public void setAvatarData(String avatarData) {
		this.avatarData = avatarData != null ? avatarData : "";
	}

	public void setBindNodeID(int bindNodeID) {
		this.bindNodeID = bindNodeID;
	}

	public void setBindEmail(String bindEmail) {
		this.bindEmail = bindEmail != null ? bindEmail : "";
	}

	public void setBindJid(String bindJid) {
		this.bindJid = bindJid != null ? bindJid : "";
	}

	public void setDefaultName(String defaultName) {
		this.defaultName = defaultName != null ? defaultName : "";
	}

	public void setStreamUserID(int streamUserID) {
		this.streamUserID = streamUserID;
	}

	@Override
	public String toString() {
		// Prints each String only as its length, so a 14-character bindEmail shows as [len=14] and
		// no String contents appear in the output.
		return "SmartTagUser{" +
				"tagID=" + tagID +
				", tagName=" + "[len="+ tagName.length() + "]" +
				", avatarUrl=" + "[len="+ avatarUrl.length() + "]" +
				", avatarData=" + "[len="+ avatarData.length() + "]" +
				", bindNodeID=" + bindNodeID +
				", bindEmail=" + "[len="+ bindEmail.length() + "]" +
				", bindJid=" + "[len="+ bindJid.length() + "]" +
				", defaultName=" + "[len="+ defaultName.length() + "]" +
				", streamUserID=" + streamUserID +
				'}';
	}
}
