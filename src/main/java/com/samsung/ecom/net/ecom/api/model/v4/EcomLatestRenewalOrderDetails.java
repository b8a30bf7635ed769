/*
 * Gson holder for the most recent renewal order: its order and purchase order ids plus its order
 * and payment status strings.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomLatestRenewalOrderDetails {
    @SerializedName("order_id")
    public String orderId;

    @SerializedName("po_id")
    public String poId;

    @SerializedName("status")
    public String status;

    @SerializedName("payment_status")
    public String paymentStatus;
}
