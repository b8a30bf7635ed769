/*
 * Immutable holder for a skin-eligibility check request: a devices string and a timestamp string
 * are set once in the constructor and read back through getters with no checks.
 */
package com.sec.android.milksdk.core.net.prizelogic.input;

import com.sec.android.milksdk.core.net.prizelogic.base.PrizeLogicInput;

public class PrizeLogicCheckSkinEligibilityPostInput extends PrizeLogicInput<Void> {

    private final String mDevices;
    private final String mTimestamp;

    public PrizeLogicCheckSkinEligibilityPostInput(String devices, String timestamp) {
        super(null);
        mDevices = devices;
        mTimestamp = timestamp;
    }

    public String getDevices() {
        return mDevices;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

}
