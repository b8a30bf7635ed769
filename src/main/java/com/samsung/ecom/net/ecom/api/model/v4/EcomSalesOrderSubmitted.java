/*
 * Sales order submission event: order id, event time, fulfiller and fulfillment purchase order.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomSalesOrderSubmitted {

    @SerializedName("so_id")
    public String soId;

    /**
     * Raw string; no time parsing happens here.
     */
    @SerializedName("event_time")
    public String eventTime;

    @SerializedName("fulfiller_id")
    public String fulfillerId;

    @SerializedName("fulfillment_po_id")
    public String fulfillmentPoId;

}
