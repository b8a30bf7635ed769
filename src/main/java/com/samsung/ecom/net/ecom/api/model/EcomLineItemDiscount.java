/*
 * A discount spread over the listed line item ids, with an apply-mode string, a plain numeric
 * discount_amount and a currency discount_value.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomLineItemDiscount {

    @SerializedName("line_item_ids")
    public List<String> lineItemIds;

    @SerializedName("discount_apply_mode")
    public String discountApplyMode;

    @SerializedName("discount_amount")
    public Number discountAmountV4;

    @SerializedName("discount_value")
    public EcomCurrency discountValue;
}
