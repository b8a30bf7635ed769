/*
 * Gson-mapped refund request for returned items: reason, device flags, representative name and
 * email, RMA id, serial number, IMEI, promotional-return flag and a list of line-item maps.
 * toString prints all ten fields.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomOrderRefundPayload {

    public EcomOrderRefundPayload() {}

    @SerializedName("reason")
    public String reason;

    /**
     * The boolean flags default to false when their keys are absent.
     */
    @SerializedName("device_received")
    public boolean deviceReceived;

    @SerializedName("device_checklist")
    public boolean deviceChecklist;

    @SerializedName("rep_name")
    public String repName;

    @SerializedName("rep_email")
    public String repEmail;

    @SerializedName("rma_id")
    public String rmaId;

    @SerializedName("serial_no")
    public String serialNumber;

    @SerializedName("imei")
    public String imei;

    @SerializedName("promotional_items_returned")
    public boolean promotionalItemsReturned;

    /**
     * Each element maps string keys to numbers, and Gson picks the concrete Number class when
     * reading.
     */
    @SerializedName("line_item_ids")
    public List<HashMap<String, Number>> lineItemIds;

    @Override
    public String toString() {
        return "EcomOrderRefundPayload{" +
                "deviceChecklist=" + deviceChecklist +
                ", deviceReceived=" + deviceReceived +
                ", imei='" + imei + '\'' +
                ", lineItemIds=" + lineItemIds +
                ", promotionalItemsReturned=" + promotionalItemsReturned +
                ", reason='" + reason + '\'' +
                ", repEmail='" + repEmail + '\'' +
                ", repName='" + repName + '\'' +
                ", rmaId='" + rmaId + '\'' +
                ", serialNumber=" + serialNumber +
                '}';
    }
}
