/*
 * Gson-mapped response for a created or fetched return. It links the return to its order and
 * purchase order and carries the address, RMA data and per-item status. Its fields are private and
 * the class declares no accessors, so Gson fills them by reflection.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomBillingInfo;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class EcomReturnLineItemResponsePayload {

    @SerializedName("id")
    private String id;

    @SerializedName("initiated_date")
    private String initiatedDate;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("po_id")
    private String poId;

    @SerializedName("return_delivery_address")
    private EcomBillingInfo returnDeliveryAddress;

    /**
     * Values are EcomRmaInfo objects, each with its own rma_id, labels and line items.
     */
    @SerializedName("rma_info")
    private HashMap<String, EcomRmaInfo> rmaInfo;

    @SerializedName("channel_code")
    private String channelCode;

    @SerializedName("schema_version")
    private String schemaVersion;

    /**
     * Each value is an EcomReturnItems holding that item's status, refund and request.
     */
    @SerializedName("items")
    private HashMap<String, EcomReturnItems> items;

    @SerializedName("internal_return_id")
    private String internalReturnId;

    @SerializedName("rma_id")
    private String rmaId;

    @SerializedName("refund_invoice")
    private String refundInvoice;

    @SerializedName("status")
    private String status;
}
