/*
 * Immutable holder for a submission-status lookup keyed by an IMEI string and a timestamp, both
 * stored as given and read back through getters.
 */
package com.sec.android.milksdk.core.net.prizelogic.input;

import com.sec.android.milksdk.core.net.prizelogic.base.PrizeLogicInput;

public class PrizeLogicGetSubmissionStatusesGetInput extends PrizeLogicInput<Void> {

    private final String mImei;
    private final String mTimestamp;

    public PrizeLogicGetSubmissionStatusesGetInput(String imei, String timestamp) {
        super(null);
        mImei = imei;
        mTimestamp = timestamp;
    }

    public String getImei() {
        return mImei;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    @Override
    public String toString() {
        // Prints both fields in quotes; a null field appears as the text null inside the quotes,
        // e.g. mImei='null'.
        return "PrizeLogicGetSubmissionStatusesGetInput{" +
                "mImei='" + mImei + '\'' +
                ", mTimestamp='" + mTimestamp + '\'' +
                '}';
    }
}
