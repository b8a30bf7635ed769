/*
 * Immutable holder for a registration lookup request built from an access token, IMEI, email
 * address, MAC and promo id; the constructor stores them as given and the getters return them,
 * with no checks for null or format.
 */
package com.sec.android.milksdk.core.net.prizelogic.input;

import com.sec.android.milksdk.core.net.prizelogic.base.PrizeLogicInput;

public class PrizeLogicRegisterGetInput extends PrizeLogicInput<Void> {

    private final String mAccessToken;
    private final String mImei;
    private final String mEmailAddress;
    private final String mMac;
    private final String mPromoId;

    /**
     * All five parameters are plain strings, so a swapped pair still compiles; callers must keep
     * the order accessToken, imei, emailAddress, mac, promoId.
     */
    public PrizeLogicRegisterGetInput(String accessToken, String imei, String emailAddress, String mac, String promoId) {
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
        // Lists all five fields in declaration order, each in quotes.
        return "PrizeLogicRegisterGetInput{" +
                "mAccessToken='" + mAccessToken + '\'' +
                ", mImei='" + mImei + '\'' +
                ", mEmailAddress='" + mEmailAddress + '\'' +
                ", mMac='" + mMac + '\'' +
                ", mPromoId='" + mPromoId + '\'' +
                '}';
    }
}
