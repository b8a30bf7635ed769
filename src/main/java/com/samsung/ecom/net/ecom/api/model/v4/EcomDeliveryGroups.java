/*
 * Gson model of a delivery group: its id, delivery line item id, delayed-shipping message and the
 * line items it contains. EcomDeliveryResponse extends it.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomDeliveryGroups {

    @SerializedName("delivery_group_id")
    public String deliveryGroupId;

    @SerializedName("delivery_line_item_id")
    public String deliveryLineItemId;

    @SerializedName("delayed_shipping_message")
    public String delayedShippingMessage;

    @SerializedName("line_items")
    public List<EcomCartLineItemBase> lineItems;


}
