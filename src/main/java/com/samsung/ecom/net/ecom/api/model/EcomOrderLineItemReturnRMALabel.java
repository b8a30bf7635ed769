/*
 * Gson-mapped shipping label for one return RMA: attachment and tracking ids, generation date,
 * shipment id, shipping method and attachments. EcomOrderLineItemReturnStatus.getShippingDetails
 * collects these objects from each RMA entry.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomOrderLineItemReturnRMALabel {
    @SerializedName("attachment_id")
    public String attachmentId;

    @SerializedName("tracking_id")
    public String trackingId;

    @SerializedName("label_generated_date")
    public String labelGeneratedDate;

    @SerializedName("shipment_id")
    public String shipmentId;

    @SerializedName("attachments")
    public List<EcomOrderAttachment> attachments;

    @SerializedName("shipping_method")
    public String shippingMethod;

    /**
     * The empty constructor leaves every field null until Gson fills it, so any key missing from
     * the JSON stays null.
     */
    public EcomOrderLineItemReturnRMALabel() { //do nothing
    }
}
