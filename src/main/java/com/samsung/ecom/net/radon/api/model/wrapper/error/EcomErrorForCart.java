/*
 * Gson model of an error body with a status code, message and error string, plus the shopping cart
 * under cart_payload. The boxed Integer lets a missing statusCode stay null.
 */
package com.samsung.ecom.net.radon.api.model.wrapper.error;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;

import com.google.gson.annotations.SerializedName;

public class EcomErrorForCart {

    @SerializedName("statusCode")
    public Integer statusCode;

    @SerializedName("message")
    public String message;

    @SerializedName("error")
    public String error;

    @SerializedName("cart_payload")
    public EcomShoppingCart cartPayload;

    public EcomErrorForCart() {
    }
}
