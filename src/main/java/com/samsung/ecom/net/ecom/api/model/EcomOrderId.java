/*
 * Wraps an order id read from the JSON key id.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomOrderId {

    @SerializedName("id")
    public String orderId;
}
