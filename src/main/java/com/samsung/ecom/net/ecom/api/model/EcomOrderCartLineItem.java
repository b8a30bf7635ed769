/*
 * Order-side line item that adds a price object and an inventory status to the fields of
 * EcomCartLineItemBase.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A class representing a line-item element in a {@link EcomOrderContainer}
 */

public class EcomOrderCartLineItem extends EcomCartLineItemBase
{
    @SerializedName("line_item_cost")
    public EcomLineItemPriceBase lineItemCost;

    @SerializedName("inventory_status")
    public EcomOrderLineItemInventoryStatus inventoryStatus;

    /**
     * Combines this class's lineItemCost and inventoryStatus with the inherited lineItemId,
     * quantity, skuId, status, ecomDeviceInfo and attributes. Nested objects print through their
     * own toString.
     */
    @Override
    public String toString()
    {
        return "EcomCartLineItem{" +
                "lineItemId='" + lineItemId + '\'' +
                ", quantity=" + quantity +
                ", skuId='" + skuId + '\'' +
                ", lineItemCost=" + lineItemCost +
                ", status='" + status + '\'' +
                ", deviceInfo=" + ecomDeviceInfo +
                ", attributes=" + attributes +
                ", inventory_status=" + inventoryStatus +
                '}';
    }
}
