/*
 * Immutable holder for a single-receipt resubmission POST: partner id and secret, IMEI, promo id,
 * one receipt and a timestamp. The constructor stores each argument as given and the getters
 * return them; a private no-argument constructor sets all six fields to null.
 */
package com.sec.android.milksdk.core.net.prizelogic.input;

import com.samsung.ecom.net.promo.api.model.PromoReceiptSubmission;
import com.sec.android.milksdk.core.net.prizelogic.base.PrizeLogicInput;

public class PrizeLogicResubmitPostInput extends PrizeLogicInput<Void> {

    private final String mPartnerId;
    private final String mSecret;
    private final String mImei;
    private final String mPromoId;
    /**
     * Holds one receipt, unlike the registration input, which carries a list of them.
     */
    private final PromoReceiptSubmission mReceipt;
    private final String mTimestamp;

    /**
     * Arguments are assigned in declaration order with no null checks.
     */
    public PrizeLogicResubmitPostInput(String partnerId, String secret, String imei, String promoId,
                                       PromoReceiptSubmission receipt, String timestamp) {
        super(null);
        mPartnerId = partnerId;
        mSecret = secret;
        mImei = imei;
        mPromoId = promoId;
        mReceipt = receipt;
        mTimestamp = timestamp;
    }

    public String getImei() {
        return mImei;
    }

    public String getPartnerId() {
        return mPartnerId;
    }

    public String getPromoId() {
        return mPromoId;
    }

    public PromoReceiptSubmission getReceipt() {
        return mReceipt;
    }

    public String getSecret() {
        return mSecret;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    @Override
    public String toString() {
        // Prints five of the six fields; mReceipt is left out.
        return "PrizeLogicResubmitPostInput{" +
                "mPartnerId='" + mPartnerId + '\'' +
                ", mSecret='" + mSecret + '\'' +
                ", mImei='" + mImei + '\'' +
                ", mPromoId='" + mPromoId + '\'' +
                ", mTimestamp='" + mTimestamp + '\'' +
                '}';
    }

    private PrizeLogicResubmitPostInput() {
        this(null, null, null, null, null, null);
    }
}
