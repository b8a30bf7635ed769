package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A Java class representing the details of returns of a line-item
 *
 *
 */
public class EcomOrderLineItemReturnItems {

    @SerializedName("reason")
    public String reason;

    /**
     * Primitive int, so it reads 0 when unset.
     */
    @SerializedName("quantity")
    public int quantity;

}
