/*
 * Purchase flow response that adds the cart to the fields of EcomPurchaseFlowResponsePayload2.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomPurchaseFlowResponsePayload extends EcomPurchaseFlowResponsePayload2 {

    @SerializedName("cart")
    public EcomShoppingCart cart;

    /**
     * Prints the cart, then the parent's full field dump nested inside the same braces.
     */
    @Override
    public String toString() {
        return "EcomPurchaseFlowResponsePayload{" +
                "cart=" + cart +
                " " + super.toString() +
                '}';
    }
}
