/*
 * Gson request wrapper that sends the order-return line item payloads as a JSON array named
 * line_items.
 */
package com.samsung.ecom.net.radon.api.model.wrapper;

import com.samsung.ecom.net.ecom.api.model.EcomOrderReturnLineItemPayload;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RadonOrderReturnLineItemsInputWrapper {

    @SerializedName("line_items")
    public List<EcomOrderReturnLineItemPayload> lineItems;

    public RadonOrderReturnLineItemsInputWrapper() {
    }
}
