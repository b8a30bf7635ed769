/*
 * Innermost level of the cart error chain, holding the shopping cart that getCart finally returns.
 */
package com.samsung.ecom.net.radon.api.model.wrapper.error;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;

public class RadonErrorForCartPurchaseFlowResponsePayload {

    EcomShoppingCart cart;

    public RadonErrorForCartPurchaseFlowResponsePayload() {
    }
}
