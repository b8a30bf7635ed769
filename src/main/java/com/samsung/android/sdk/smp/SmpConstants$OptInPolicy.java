package com.samsung.android.sdk.smp;

/**
 * SmpConstants.OptInPolicy of the SDK, kept as its own class as the other SmpConstants$ classes
 * are: whose opt-in the server goes by. DEVICE_BASED is the stored default (PrefManager).
 */
public enum SmpConstants$OptInPolicy {
    DEVICE_BASED,
    USER_BASED,
    INTEGRATED_BASED
}
