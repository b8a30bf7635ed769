package com.samsung.android.sdk.smp;

/**
 * SmpConstants.PushModeForHkAndMo of the SDK: which push platform devices in Hong Kong and Macao
 * use. FCM_PRIMARY_MODE (the stored default) tries FCM first and toggles to SPP on failure.
 */
public enum SmpConstants$PushModeForHkAndMo {
    FCM_PRIMARY_MODE,
    FCM_ONLY_MODE,
    SPP_ONLY_MODE
}
