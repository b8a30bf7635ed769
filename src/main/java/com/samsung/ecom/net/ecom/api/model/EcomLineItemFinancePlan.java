/*
 * Ties a line item and its SKU to finance info that holds its plans and options.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomLineItemFinancePlan {

    @SerializedName("line_item_id")
    public String lineItemId;

    @SerializedName("sku_id")
    public String skuId;

    @SerializedName("finance_info")
    public EcomFinanceInfo financeInfo;

}
