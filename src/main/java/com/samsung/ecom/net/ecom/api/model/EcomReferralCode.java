/*
 * Holds one referral code read from or sent as the "code" key.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomReferralCode {

    @SerializedName("code")
    public String code;
}
