/*
 * Wraps a cart's fraud status under the fraud key, reusing the non-versioned order status type.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomOrderStatus;

import com.google.gson.annotations.SerializedName;

public class EcomCartDetailedStatus {
    @SerializedName("fraud")
    public EcomOrderStatus fraud;
}
