/*
 * Holds the data for resubmitting a promotion entry: IMEI, promo ID, timestamp and one receipt,
 * all final and set once in the constructor.
 */
package com.sec.android.milksdk.core.net.promotion.input;

import com.samsung.ecom.net.promo.api.model.PromoReceiptSubmission;
import com.sec.android.milksdk.core.net.promotion.base.PromotionInput;

public class PromotionResubmitInput extends PromotionInput<Void> {

    private final String mImei;
    /**
     * PromotionResubmitTokenHandler uses this ID to find the stored submission whose resubmit URL
     * configures the client, and sends it again in the request.
     */
    private final String mPromoId;
    private final String mTimestamp;
    /**
     * A single receipt, whereas PromotionSubmitInput holds a list of them.
     */
    private final PromoReceiptSubmission mReceipt;

    public PromotionResubmitInput(String imei, String promoId, String timestamp, PromoReceiptSubmission receipt) {
        super(null);
        this.mImei = imei;
        this.mPromoId = promoId;
        this.mTimestamp = timestamp;
        this.mReceipt = receipt;
    }

    public String getImei() {
        return mImei;
    }

    public String getPromoId() {
        return mPromoId;
    }

    public PromoReceiptSubmission getReceipt() {
        return mReceipt;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    /**
     * Includes every field; the receipt is printed through its own toString().
     */
    @Override
    public String toString() {
        return "PromotionResubmitInput{" +
                "mImei='" + mImei + '\'' +
                ", mPromoId='" + mPromoId + '\'' +
                ", mTimestamp='" + mTimestamp + '\'' +
                ", mReceipt=" + mReceipt +
                '}';
    }
}
