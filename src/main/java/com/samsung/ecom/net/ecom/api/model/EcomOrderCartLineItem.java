package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * A class representing a line-item element in a {@link EcomOrderContainer}
 */

public class EcomOrderCartLineItem extends EcomCartLineItemBase
{
    @c_2("line_item_cost")
    public EcomLineItemPriceBase lineItemCost;

    @c_2("inventory_status")
    public EcomOrderLineItemInventoryStatus inventoryStatus;

    /**
     * Reads lineItemId, quantity, skuId, status, ecomDeviceInfo and attributes from
     * EcomCartLineItemBase, so renaming them there breaks this. Null nested objects print as
     * "null".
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
