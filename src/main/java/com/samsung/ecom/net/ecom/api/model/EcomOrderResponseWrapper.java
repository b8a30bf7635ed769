/*
 * Outer order response: a string header map plus the response, whose result holds the orders.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class EcomOrderResponseWrapper {
    @SerializedName("headers")
    public Map<String, String>headers;
    @SerializedName("response")
    public EcomOrderResponse response;


}
