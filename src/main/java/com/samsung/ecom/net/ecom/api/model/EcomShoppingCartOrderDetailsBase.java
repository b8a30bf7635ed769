/*
 * Gson model that identifies an ordered line. It holds the order, sku, billing record, line item
 * and purchase order ids, plus shipped date, submission date and the id of the order it was
 * upgraded to. All values are strings, so the dates stay unparsed text.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomShoppingCartOrderDetailsBase {

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("sku_id")
    public String skuId;

    @SerializedName("billing_record_id")
    public String billingRecordId;

    @SerializedName("line_item_id")
    public String lineItemId;

    @SerializedName("po_id")
    public String poId;

    @SerializedName("shipped_date")
    public String shippedDate;

    @SerializedName("upgraded_to_order_id")
    public String upgradedToOrderId;

    @SerializedName("submission_date")
    public String submissionDate;
}
