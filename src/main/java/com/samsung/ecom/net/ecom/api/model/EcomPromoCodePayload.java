/*
 * Request body carrying a promo code under "promo_code", with a converter to the V3 body that uses
 * "coupon_code" instead.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomPromoCodePayload {

    @SerializedName("promo_code")
    public String promoCode;

    /**
     * Builds a new V3 payload whose couponCode is this promoCode, null included, so the same code
     * serializes under the V3 key.
     */
    public EcomPromoCodePayloadV3 convertToV3Payload(){
        EcomPromoCodePayloadV3 tmp = new EcomPromoCodePayloadV3();
        tmp.couponCode = this.promoCode;
        return tmp;
    }

    @Override
    public String toString() {
        return "EcomPromoCodePayload{" +
                "promoCode='" + promoCode + '\'' +
                '}';
    }
}
