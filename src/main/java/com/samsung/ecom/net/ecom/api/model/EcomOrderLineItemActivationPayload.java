package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * A Java class representing information needed to activate the line-item
 */

public class EcomOrderLineItemActivationPayload
{

    @c_2("line_item")
    public EcomCartLineItem lineItem;

    /**
     * iccId and drRequisitionId are plain strings with no format check here.
     */
    @c_2("iccid")
    public String iccId;


    @c_2("device_id")
    public EcomDeviceIdentifier deviceId;

    @c_2("dr_requisition_id")
    public String drRequisitionId;

}
