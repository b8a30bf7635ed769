/*
 * Immutable holder for a device-eligibility check request: the constructor stores four strings for
 * the promo, devices, timestamp and user data, and the getters return them unchanged with no
 * parsing or validation.
 */
package com.sec.android.milksdk.core.net.prizelogic.input;

import com.sec.android.milksdk.core.net.prizelogic.base.PrizeLogicInput;

public class PrizeLogicCheckDeviceEligibilityPostInput extends PrizeLogicInput<Void> {

    private final String mPromoId;
    private final String mDevices;
    private final String mTimestamp;
    private final String mUserData;

    public PrizeLogicCheckDeviceEligibilityPostInput(String promoId, String devices, String timestamp, String userData) {
        // The superclass gets null as its single argument, matching the Void type parameter.
        super(null);
        mPromoId = promoId;
        mDevices = devices;
        mTimestamp = timestamp;
        mUserData = userData;
    }

    public String getDevices() {
        return mDevices;
    }

    public String getPromoId() {
        return mPromoId;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public String getUserData() {
        return mUserData;
    }
}
