/*
 * Holds a live-commerce offer as Gson reads it: a message, a promo code and two id strings. Absent
 * keys stay null.
 */
package com.sec.android.milksdk.core.net.finance.model;

import com.google.gson.annotations.SerializedName;

public class LiveCommerceOffer {

    @SerializedName("message")
    public String message;

    @SerializedName("promo_code")
    public String promoCode;

    @SerializedName("offer_cid")
    public String offerCid;

    @SerializedName("livecommerce_cid")
    public String liveCommerceCID;
}
