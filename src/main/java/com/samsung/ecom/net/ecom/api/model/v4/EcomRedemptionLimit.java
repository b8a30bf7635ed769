/*
 * Holds max_total_redemption_count as a String, so it needs parsing before any numeric comparison.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomRedemptionLimit {
    @SerializedName("max_total_redemption_count")
    public String maximumRedemptionCount;
}
