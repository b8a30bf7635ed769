/*
 * Request input that carries only the cart id used to look up provider information for that cart.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.sec.android.milksdk.core.net.ecom.event.EcbInput;

public class EciCartGetProviderInfoInput extends EcbInput {
    private final String cartId;

    public EciCartGetProviderInfoInput(String cartId) {
        this.cartId = cartId;
    }

    public String getCartId() {
        return this.cartId;
    }
}
