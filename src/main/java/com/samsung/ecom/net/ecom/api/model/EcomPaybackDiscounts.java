/*
 * A total value plus the list of individual payback discounts; the list stays null if
 * line_item_discounts is absent.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomPaybackDiscounts {

    @SerializedName("total_value")
    public EcomCurrency totalValue;

    @SerializedName("line_item_discounts")
    public List<EcomPaybackDiscount> lineItemDiscounts;
}
