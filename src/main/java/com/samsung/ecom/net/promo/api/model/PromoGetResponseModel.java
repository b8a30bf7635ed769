/*
 * Top-level body of a GET promotion response: a result, the promo details and a support string,
 * each filled by Gson from its JSON key. The fields are public and mutable, and each stays null
 * when its key is missing.
 */
package com.samsung.ecom.net.promo.api.model;

import com.google.gson.annotations.SerializedName;
import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

public class PromoGetResponseModel implements OptionalAttribute {
    @Optional
    @SerializedName("result")
    public PromoResult result;

    @Optional
    @SerializedName("promo")
    public PromoGetPromotionInformation promo;

    @Optional
    @SerializedName("support")
    public String support;

    public PromoGetResponseModel() {
    }

    @Override
    public String toString() {
        return "PromoGetResponseModel{" +
                "result=" + result +
                ", promo=" + promo +
                ", support='" + support + '\'' +
                '}';
    }
}
