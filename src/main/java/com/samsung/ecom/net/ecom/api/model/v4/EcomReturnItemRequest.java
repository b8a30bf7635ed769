/*
 * Return request for one item: a quantity and the returns channel it goes through.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomReturnItemRequest {
    @SerializedName("quantity")
    public int quantity;
    @SerializedName("returns_channel")
    public String returnsChannel;
}
