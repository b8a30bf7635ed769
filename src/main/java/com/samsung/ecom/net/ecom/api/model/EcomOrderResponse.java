/*
 * Holds the result object that carries the order list inside EcomOrderResponseWrapper.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomOrderResponse {
    @SerializedName("result")
    public EcomOrderResult result;


}
