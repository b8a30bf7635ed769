/*
 * Gson maps one pricing tier onto public fields: a type, a value, a unit price and the quantity
 * range the tier covers. Writing value = "..." is the same as the positional annotation form.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class TierPricingInfo {

    @SerializedName(value = "type")
    public String type;

    @SerializedName(value = "value")
    public Number value;

    @SerializedName(value = "unit_price")
    public Number unitPrice;

    @SerializedName(value = "tier_start_quantity")
    public Number tierStartQuantity;

    @SerializedName(value = "tier_end_quantity")
    public Number tierEndQuantity;
}
