/*
 * Gson holder carrying the order identifier assigned by an external system.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomExternalOrderInfo {
    @SerializedName("external_order_id")
    public String externalOrderId;
}
