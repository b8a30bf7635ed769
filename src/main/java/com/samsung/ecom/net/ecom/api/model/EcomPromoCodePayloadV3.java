/*
 * Request body that sends a coupon code under "coupon_code";
 * EcomPromoCodePayload.convertToV3Payload builds one from a promo code.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomPromoCodePayloadV3 {

    @SerializedName("coupon_code")
    public String couponCode;

    @Override
    public String toString() {
        return "EcomPromoCodePayloadV3{" +
                "couponCode='" + couponCode + '\'' +
                '}';
    }
}
