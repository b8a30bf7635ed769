/*
 * Order details that add a line item attributes object to the base ids and dates.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomShoppingCartOrderDetails extends EcomShoppingCartOrderDetailsBase {

    @SerializedName("line_item_attributes")
    public EcomCartLineItemAttributes lineItemAttributes;
}
