/*
 * Two change kinds with int codes 0 and 1; fromValue maps a code back and returns ZRW_JOIN for any
 * other code, such as 5.
 */
package us.zoom.zrcsdk.core.rooms.components.participant.model;

public enum ZRWUserChangeType {
	ZRW_JOIN(0),
	ZRW_LEAVE(1);

	private final int value;

	ZRWUserChangeType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static ZRWUserChangeType fromValue(int value) {
		for (ZRWUserChangeType type : values()) {
			if (type.value == value) {
				return type;
			}
		}
		return ZRW_JOIN;
	}
}
