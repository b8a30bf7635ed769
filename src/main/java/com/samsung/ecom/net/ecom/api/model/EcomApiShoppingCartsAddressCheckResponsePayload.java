/*
 * Gson model of a cart address check: a success flag and a list of alternative base addresses.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomApiShoppingCartsAddressCheckResponsePayload {

    @SerializedName("success")
    public boolean success;

    @SerializedName("alternatives")
    public List<EcomBaseAddress> alternatives;
}
