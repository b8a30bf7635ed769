/*
 * Gson model that names an order and one of its line items by id.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomSetupPlanOrderInfo {

    @SerializedName("line_item_id")
    public String lineItemId;

    @SerializedName("order_id")
    public String orderId;
}
