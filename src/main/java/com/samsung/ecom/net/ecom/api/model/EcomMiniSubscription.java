/*
 * Gson-mapped subscription summary with ids, SKU, quantity, status, start date, renewal count,
 * renewal SKU, cost and payment status.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomMiniSubscription
{

    @SerializedName("subscription_id")
    public String subscriptionId;

    @SerializedName("line_item_id")
    public String lineItemId;

    @SerializedName("sku_id")
    public String skuId;

    @SerializedName("quantity")
    public int quantity;

    @SerializedName("status")
    public String status;

    @SerializedName("start_date")
    public String startDate;

    /**
     * A primitive int that stays 0 when the JSON has no value.
     */
    @SerializedName("times_renewed")
    public int timesRenewed;

    @SerializedName("renewal_sku_id")
    public String renewalSkuId;

    @SerializedName("line_item_cost")
    public Number lineItemCost;

    @SerializedName("payment_status")
    public String paymentStatus;

    @SerializedName("po_id")
    public String po_id;

    /**
     * Reads the JSON key order_id, although the field is named cartId.
     */
    @SerializedName("order_id")
    public String cartId;

    @SerializedName("schema_version")
    public String schemaVersion;

}
