/*
 * Line-item discount subtype that adds a status, an id, a trigger code and trigger metadata to the
 * fields it inherits from EcomLineItemDiscount.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomPaybackDiscount extends EcomLineItemDiscount {

    @SerializedName("status")
    public String status;

    @SerializedName("id")
    public String id;

    @SerializedName("trigger_code")
    public String triggerCode;

    @SerializedName("trigger_meta_data")
    public EcomDiscountTriggerMetadata triggerMetadata;
}
