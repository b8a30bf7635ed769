/*
 * Refund for a returned item: an int quantity, which is 0 when absent, and the refund amount as an
 * EcomCurrency.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomCurrency;

import com.google.gson.annotations.SerializedName;

public class EcomReturnItemRefund {
    @SerializedName("quantity")
    public int quantity;
    @SerializedName("refund_amount")
    public EcomCurrency refundAmount;
}
