/*
 * Carries the promo ID, device string and user data for a promotion eligibility check; the three
 * fields are set once in the constructor and only read afterwards.
 */
package com.sec.android.milksdk.core.net.promotion.input;

import com.sec.android.milksdk.core.net.promotion.base.PromotionInput;

public class PromotionCheckEligibilityInput extends PromotionInput<Void> {
    private String mPromId;
    private String mDevices;
    private String mUserData;

    public PromotionCheckEligibilityInput(String promID, String devices, String userData) {
        // Passes null to PromotionInput, as the other inputs in this package do.
        super(null);
        this.mPromId = promID;
        this.mDevices = devices;
        this.mUserData = userData;
    }

    public String getDevices() {
        return mDevices;
    }

    public String getPromoId() {
        return mPromId;
    }

    public String getUserData() {
        return mUserData;
    }
}
