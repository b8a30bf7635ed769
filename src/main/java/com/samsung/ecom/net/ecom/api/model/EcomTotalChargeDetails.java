/*
 * Per-line-item charge: total, tax and subtotal, each an EcomCurrency, keyed by the line item id.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomTotalChargeDetails {
    @SerializedName("line_item_id")
    public String lineItemId;

    @SerializedName("total")
    public EcomCurrency total;

    @SerializedName("tax")
    public EcomCurrency tax;

    @SerializedName("subtotal")
    public EcomCurrency subtotal;
}
