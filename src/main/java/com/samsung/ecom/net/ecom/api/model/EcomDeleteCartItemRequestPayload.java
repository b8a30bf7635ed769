/*
 * Request body naming, by its id, the cart line item to delete.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomDeleteCartItemRequestPayload {

    @SerializedName("line_item_id")
    public String lineItemId;
}
