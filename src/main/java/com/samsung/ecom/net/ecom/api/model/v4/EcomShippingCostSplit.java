/*
 * Shipping cost split into total, net amount and tax, each a Number.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomShippingCostSplit {

    @SerializedName("shipping_total")
    public Number shippingTotal;

    @SerializedName("net_shipping")
    public Number netShipping;

    @SerializedName("shipping_tax")
    public Number shippingTax;
}
