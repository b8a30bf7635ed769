package com.samsung.android.sdk.smp.common.constants;

/**
 * The stored state of a marketing (the card table's "state" column holds the name). A new card
 * starts as INCOMP_RESOURCE; the INCOMP_ states are resumed after a restart.
 */
public enum MarketingState {
    INCOMP_RESOURCE,
    INCOMP_GET_STATUS_API,
    INCOMP_DISPLAY,
    DISPLAYED,
    GONE,
    FAILED,
    CANCELED;

    /**
     * Returns null for a value that names no state.
     */
    public static MarketingState fromString(String value) {
        for (MarketingState state : values()) {
            if (state.name().equals(value)) {
                return state;
            }
        }
        return null;
    }
}
