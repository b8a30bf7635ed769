/*
 * Wraps a PromoSkinEligibilityDetails under the JSON key result; the field is null when that key
 * is absent.
 */
package com.samsung.ecom.net.promo.api.model;

import com.google.gson.annotations.SerializedName;

public class PromoSkinEligibilityResponse {
    @SerializedName("result")
    public PromoSkinEligibilityDetails result;
}
