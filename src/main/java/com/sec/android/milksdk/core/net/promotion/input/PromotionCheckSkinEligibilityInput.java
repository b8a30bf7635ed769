/*
 * Carries a single device string for a skin eligibility check, set in the constructor and read
 * through getDevices().
 */
package com.sec.android.milksdk.core.net.promotion.input;

import com.sec.android.milksdk.core.net.promotion.base.PromotionInput;

public class PromotionCheckSkinEligibilityInput extends PromotionInput<Void> {
    private String mDevices;

    public PromotionCheckSkinEligibilityInput(String devices) {
        super(null);
        this.mDevices = devices;
    }

    public String getDevices() {
        return mDevices;
    }
}
