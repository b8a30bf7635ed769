/*
 * Gson data holder for a redeemed exchange. It links the order, its line item and the purchase
 * order to the redemption date string.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomExchangeRedeemed {

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("order_line_item_id")
    public String orderLineItemId;

    @SerializedName("po_id")
    public String poId;

    @SerializedName("redeemed_date")
    public String redeemedDate;

}
