/*
 * Composite plan line item, an EcomOrderCartLineItem that also holds its component line items and
 * carrier info.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A class representing a container for a composite plan
 * It contains the elements of the plan
 */

public class EcomOrderCompositeCartLineItem extends EcomOrderCartLineItem
{
    /**
     * Elements are deserialized as EcomOrderCartLineItem, so any line_items nested inside them are
     * not read.
     */
    @SerializedName("line_items")
    public List<EcomOrderCartLineItem> lineItems;

    @SerializedName("carrier_info")
    public EcomLineItemCarrierInfo carrierInfo;


    /**
     * Prints the child list through each child's toString and carrier info. Unlike the parent's
     * version, it leaves out inventoryStatus.
     */
    @Override
    public String toString()
    {
        return "EcomOrderCompositeCartLineItem{" +
                "lineItemId='" + lineItemId + '\'' +
                ", quantity=" + quantity +
                ", skuId='" + skuId + '\'' +
                ", lineItemCost=" + lineItemCost +
                ", status='" + status + '\'' +
                ", deviceInfo=" + ecomDeviceInfo +
                ", lineItems=" + lineItems +
                ", carrierInfo=" + carrierInfo +
                ", attributes=" + attributes +
                '}';
    }

}
