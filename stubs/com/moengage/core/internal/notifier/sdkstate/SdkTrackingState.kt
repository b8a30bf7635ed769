// Stand-in for the published marketing SDK's tracking states. The order matters: observers of the
// copy branch on ordinals (1, 2 clear data; 5 disables; 6 resets identifiers; 8 storage change).
package com.moengage.core.internal.notifier.sdkstate

public enum class SdkTrackingState {
    SDK_INITIALISED,
    CLEAR_DATA,
    DATA_TRACKING_OPTED_OUT,
    SDK_PAUSED,
    SDK_RESUMED,
    SDK_DISABLED,
    USER_IDENTIFIERS_RESET,
    SDK_ENABLED,
    SDK_STORAGE_STATE_CHANGED,
}
