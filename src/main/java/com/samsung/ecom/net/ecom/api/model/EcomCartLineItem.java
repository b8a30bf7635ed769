/*
 * Cart line item adding cost, a ship-with-parent flag and inventory status to the fields inherited
 * from EcomCartLineItemBase.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartLineItem extends EcomCartLineItemBase {

    /**
     * Cost of the line item.
     */
    @SerializedName("line_item_cost")
    public EcomLineItemPrice lineItemCost;

    @SerializedName("must_ship_with_parent")
    public boolean mustShipWithParent;

    @SerializedName("inventory_status")
    public EcomCartInventoryStatus inventoryStatus;

    /**
     * Walks lineItemCost, price and amount, returning 0 if any link is null; otherwise amount is
     * narrowed with floatValue, so an amount of 19.99 returns 19.99f with float precision.
     */
    public float getCost() {
        if (this.lineItemCost == null || this.lineItemCost.price == null || this.lineItemCost.price.amount == null) {
            return 0.0f;
        }
        return this.lineItemCost.price.amount.floatValue();
    }

    /**
     * Prints id, quantity, SKU, cost, status, attributes and inventory status, most of them
     * inherited; nested objects use their own toString, null prints as null, and
     * mustShipWithParent is left out.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EcomCartLineItem{lineItemId='");
        stringBuilder.append(this.lineItemId);
        stringBuilder.append('\'');
        stringBuilder.append(", quantity=");
        stringBuilder.append(this.quantity);
        stringBuilder.append(", skuId='");
        stringBuilder.append(this.skuId);
        stringBuilder.append('\'');
        stringBuilder.append(", lineItemCost=");
        stringBuilder.append(this.lineItemCost);
        stringBuilder.append(", status='");
        stringBuilder.append(this.status);
        stringBuilder.append('\'');
        stringBuilder.append(", attributes=");
        stringBuilder.append(this.attributes);
        stringBuilder.append(", inventory_status=");
        stringBuilder.append(this.inventoryStatus);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
