/*
 * Top-level body of a POST promotion response: a result, the promo details and a support string,
 * read by Gson from their JSON keys and exposed through getters.
 */
package com.samsung.ecom.net.promo.api.model;

import com.google.gson.annotations.SerializedName;
import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

public class PromoPostResponseModel implements OptionalAttribute {
    @Optional
    @SerializedName("result")
    private final PromoResult mResult;

    @Optional
    @SerializedName("promo")
    private final PromoPostPromotionInformation mPromo;

    @Optional
    @SerializedName("support")
    private final String mSupport;

    /**
     * Parameters come in the order support, promo, result, the reverse of the field declarations.
     * Match this order when calling it.
     */
    public PromoPostResponseModel(String support, PromoPostPromotionInformation promo, PromoResult result) {
        mSupport = support;
        mPromo = promo;
        mResult = result;
    }

    public PromoPostPromotionInformation getPromo() {
        return mPromo;
    }

    public PromoResult getResult() {
        return mResult;
    }

    public String getSupport() {
        return mSupport;
    }

    @Override
    public String toString() {
        return "PromoPostResponseModel{" +
                "result=" + mResult +
                ", promo=" + mPromo +
                ", support='" + mSupport + '\'' +
                '}';
    }

    /**
     * Private no-argument constructor for Gson, which starts all three fields at null before
     * filling them.
     */
    private PromoPostResponseModel() {
        this(null, null, null);
    }
}
