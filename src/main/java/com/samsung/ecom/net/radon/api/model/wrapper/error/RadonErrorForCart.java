/*
 * Top-level cart error model. hasCart walks the chain from the error to its first provider error
 * detail, then to that detail's error details and purchase-flow payload, and finally to a cart.
 * getCart returns that cart, or null when any level is missing.
 */
package com.samsung.ecom.net.radon.api.model.wrapper.error;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;

public class RadonErrorForCart {

    public RadonErrorForCartError error;

    public RadonErrorForCart() {
    }

    public boolean hasCart() {
        // Each level is null-checked in order, and the array length is checked before index 0 is
        // read. A missing level therefore yields false instead of throwing. Only the first
        // provider detail is examined.
        return error != null
                && error.providerErrorDetails != null
                && error.providerErrorDetails.length > 0
                && error.providerErrorDetails[0] != null
                && error.providerErrorDetails[0].errorDetails != null
                && error.providerErrorDetails[0].errorDetails.purchaseFlowResponsePayload != null
                && error.providerErrorDetails[0].errorDetails.purchaseFlowResponsePayload.cart != null;
    }

    public EcomShoppingCart getCart() {
        return hasCart() ? error.providerErrorDetails[0].errorDetails.purchaseFlowResponsePayload.cart : null;
    }
}
