package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A Java class representing information needed to activate the line-item
 */

public class EcomOrderLineItemActivationPayload
{

    @SerializedName("line_item")
    public EcomCartLineItem lineItem;

    /**
     * iccId and drRequisitionId are plain strings with no format check here.
     */
    @SerializedName("iccid")
    public String iccId;


    @SerializedName("device_id")
    public EcomDeviceIdentifier deviceId;

    @SerializedName("dr_requisition_id")
    public String drRequisitionId;

}
