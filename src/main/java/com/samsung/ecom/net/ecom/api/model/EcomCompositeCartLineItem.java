/*
 * Cart line item that groups child line items and adds carrier info and a summary object to the
 * fields it inherits from EcomCartLineItem.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomCompositeCartLineItem extends EcomCartLineItem {

    @SerializedName("line_items")
    public List<EcomCartLineItem> lineItems;

    @SerializedName("carrier_info")
    public EcomLineItemCarrierInfo carrierInfo;

    @SerializedName("grv_summary")
    public EcomGrvSummary grvSummary;

    /**
     * Builds a debug string from the inherited fields plus lineItems and carrierInfo; the child
     * list prints through each item's own toString.
     */
    @Override
    public String toString() {
        return "CompositeCartLineItem{" +
                "lineItemId='" + lineItemId + '\'' +
                ", quantity=" + quantity +
                ", skuId='" + skuId + '\'' +
                ", lineItemCost=" + lineItemCost +
                ", status='" + status + '\'' +
                ", lineItems=" + lineItems +
                ", carrierInfo=" + carrierInfo +
                ", attributes=" + attributes +
                '}';
    }
}
