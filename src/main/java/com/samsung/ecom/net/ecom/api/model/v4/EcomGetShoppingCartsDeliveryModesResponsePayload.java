/*
 * Gson response pairing the delivery options returned for a shopping cart with the cart payload
 * itself.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomGetShoppingCartsDeliveryModesResponsePayload {

    @SerializedName("delivery_response")
    public List<EcomDeliveryResponse> deliveryResponse;

    @SerializedName("cart_payload")
    public EcomShoppingCart cart;

}
