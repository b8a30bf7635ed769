/*
 * Request input holding only the cart id for a pre-checkout call, fixed at construction and read
 * through getCartId.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.sec.android.milksdk.core.net.ecom.event.EcbInput;

public class EciCartPreCheckoutInput extends EcbInput {
    private final String cartId;

    public EciCartPreCheckoutInput(String cartId) {
        this.cartId = cartId;
    }

    public String getCartId() {
        return this.cartId;
    }
}
