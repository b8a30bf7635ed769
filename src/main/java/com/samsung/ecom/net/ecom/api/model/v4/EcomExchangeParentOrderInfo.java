/*
 * Gson model of the parent order behind an exchange: line item id, order id, external reference
 * id, shipped and submission dates, and a version string.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomExchangeParentOrderInfo {

    @SerializedName("line_item_id")
    public String lineItemId;

    @SerializedName("order_id")
    public String orderId;


    /**
     * Java name externalOrderId differs from its key, external_order_reference_id.
     */
    @SerializedName("external_order_reference_id")
    public String externalOrderId;

    @SerializedName("shipped_date")
    public String shippedDate;

    @SerializedName("submission_date")
    public String submissionDate;

    @SerializedName("version")
    public String version;




}
