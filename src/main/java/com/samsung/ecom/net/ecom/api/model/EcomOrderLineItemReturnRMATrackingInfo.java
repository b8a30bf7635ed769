/*
 * Gson-mapped tracking record for a return shipment: status, tracking and carrier ids, last update
 * time and a list of history entries.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomOrderLineItemReturnRMATrackingInfo {
    @SerializedName("last_update_time")
    public String lastTimeUpdated;

    @SerializedName("status")
    public String status;

    @SerializedName("tracking_id")
    public String trackingId;

    /**
     * The element class declares no fields, so Gson keeps one empty object per history entry and
     * drops each entry's contents.
     */
    @SerializedName("history")
    public List<EcomOrderLineItemReturnRMATrackingInfoHistory> history;

    @SerializedName("fulfillment_carrier_id")
    public String fulfillmentCarrierId;
}
