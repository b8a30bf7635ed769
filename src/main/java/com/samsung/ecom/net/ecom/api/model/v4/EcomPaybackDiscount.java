/*
 * Extends EcomLineItemDiscount with a payback discount's id, status, trigger code and trigger
 * metadata, all as public fields that Gson fills.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomDiscountTriggerMetadata;
import com.samsung.ecom.net.ecom.api.model.EcomLineItemDiscount;

import com.google.gson.annotations.SerializedName;

public class EcomPaybackDiscount extends EcomLineItemDiscount {
    @SerializedName("id")
    public String id;
    @SerializedName("status")
    public String status;
    @SerializedName("trigger_code")
    public String triggerCode;
    /**
     * The JSON key is trigger_meta_data, with underscores between all three words.
     */
    @SerializedName("trigger_meta_data")
    public EcomDiscountTriggerMetadata triggerMetadata;
}
