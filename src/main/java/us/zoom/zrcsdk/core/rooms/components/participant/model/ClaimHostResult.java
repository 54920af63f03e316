/*
 * Maps int codes 0 to 2 to claim-host outcomes; fromValue returns the constant whose code matches,
 * or CLAIM_HOST_RESULT_SUCCESS otherwise, so an unknown code such as 7 reads as success.
 */
package us.zoom.zrcsdk.core.rooms.components.participant.model;

public enum ClaimHostResult {
    CLAIM_HOST_RESULT_SUCCESS(0),
    CLAIM_HOST_RESULT_INVALID_HOST_KEY(1),
    CLAIM_HOST_RESULT_UNKNOWN_ERROR(2);

    private final int value;

    ClaimHostResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ClaimHostResult fromValue(int value) {
        for (ClaimHostResult claimHostResult : ClaimHostResult.values()) {
            if (claimHostResult.value == value) {
                return claimHostResult;
            }
        }
        return CLAIM_HOST_RESULT_SUCCESS;
    }
}
