/*
 * Total payback discount amount together with the individual EcomPaybackDiscount entries from
 * line_item_discounts.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomPaybackDiscounts {
    @SerializedName("amount")
    public Number amount;
    @SerializedName("line_item_discounts")
    public List<EcomPaybackDiscount> lineItemDiscounts;
}
