/*
 * Wraps the eligibility details found under the JSON key "result".
 */
package com.samsung.ecom.net.promo.api.model;

import com.google.gson.annotations.SerializedName;

public class PromoDeviceEligibilityResponse {
    @SerializedName("result")
    public PromoDeviceEligibilityDetails result;
}
