/*
 * Immutable holder for a resubmission lookup request built from an access token, IMEI, email
 * address, MAC and promo id. The constructor stores them unchanged, the getters return them, and
 * toString prints all five.
 */
package com.sec.android.milksdk.core.net.prizelogic.input;

import com.sec.android.milksdk.core.net.prizelogic.base.PrizeLogicInput;

public class PrizeLogicResubmitGetInput extends PrizeLogicInput<Void> {

    private final String mAccessToken;
    private final String mImei;
    private final String mEmailAddress;
    private final String mMac;
    private final String mPromoId;

    /**
     * Five String parameters in a fixed order; a swapped pair compiles without error, so callers
     * must follow accessToken, imei, emailAddress, mac, promoId.
     */
    public PrizeLogicResubmitGetInput(String accessToken, String imei, String emailAddress, String mac, String promoId) {
        super(null);
        mAccessToken = accessToken;
        mImei = imei;
        mEmailAddress = emailAddress;
        mMac = mac;
        mPromoId = promoId;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public String getImei() {
        return mImei;
    }

    public String getMac() {
        return mMac;
    }

    public String getPromoId() {
        return mPromoId;
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order, each in quotes, so a null shows as 'null'.
        return "PrizeLogicResubmitGetInput{" +
                "mAccessToken='" + mAccessToken + '\'' +
                ", mImei='" + mImei + '\'' +
                ", mEmailAddress='" + mEmailAddress + '\'' +
                ", mMac='" + mMac + '\'' +
                ", mPromoId='" + mPromoId + '\'' +
                '}';
    }


}
