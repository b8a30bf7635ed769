/*
 * Gson model of an auth response: a token, its lifetime in seconds, target market and purchase
 * plan details, plus a local fetch time that isExpired uses to judge the token's age.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomAuthResponsePayload {

    /**
     * Reads the token from either jwt or radon_auth; Gson writes it back as jwt.
     */
    @SerializedName(value = "jwt", alternate = {"radon_auth"})
    public String jwt;

    @SerializedName("expires_in")
    public int expiresIn;

    @SerializedName("target_mkt_id")
    public String targetMktId;

    @SerializedName("target_mkt_name")
    public String targetMktName;

    @SerializedName("purchase_plan_id")
    public String purchasePlanId;

    @SerializedName("purchase_plan_image_url")
    public String purchasePlanImageUrl;

    /**
     * Compared against System.currentTimeMillis, so it holds epoch milliseconds; 0 turns the
     * expiry check off.
     */
    public long mLastFetchTimestamp;

    public boolean isExpired() {
        // A zero fetch time or zero lifetime makes the token count as never expired.
        if (mLastFetchTimestamp == 0 || expiresIn == 0) return false;
        long secondsSinceFetch = (System.currentTimeMillis() - mLastFetchTimestamp) / 1000;
        // Whole elapsed seconds are truncated: with expiresIn 3600, 3599.9 seconds gives 3599 <
        // 3599, false; at 3600 seconds it gives true.
        return (expiresIn - 1 < secondsSinceFetch);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "jwt='" + jwt + '\'' +
                ", expiresIn='" + expiresIn + '\'' +
                '}';
    }
}
