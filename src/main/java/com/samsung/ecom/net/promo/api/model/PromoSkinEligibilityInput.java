package com.samsung.ecom.net.promo.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The model used to submit data to the backend in order to check for skin eligibility
 */
public class PromoSkinEligibilityInput {
    /**
     * Public fields with no constructor; callers set them directly. By default Gson omits null
     * fields when writing.
     */
    @SerializedName("device")
    public String device;

    @SerializedName("timestamp")
    public String timestamp;
}
