/*
 * Wrapper that nests a billing-shaped record under the shipping_info key.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomShippingInfoPayload_V3 {
    @SerializedName("shipping_info")
    public EcomBillingInfo shippingInfo;

}
