/*
 * Gson model of a trade-in valuation: a status string, a chargeback amount, received and
 * completion dates as raw strings, the device condition report and a related order id.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomOrderTradeInValuation {

    /**
     * Held as a String, so values outside the nested Status enum still deserialize; comparisons
     * against enum names must match exactly.
     */
    @SerializedName("status")
    public String status;

    @SerializedName("chargeback_amount")
    public EcomOrderTradeInChargebackAmount chargebackAmount;

    @SerializedName("received_date")
    public String receivedDate;

    @SerializedName("trade_in_completed_date")
    public String tradeInCompletedDate;

    @SerializedName("state")
    public EcomOrderTradeInState state;

    @SerializedName("related_order_id")
    public String relatedOrderId;

    public enum Status {
        Received, Completed, Successful, Failed
    }
}
