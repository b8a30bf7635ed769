/*
 * Holds a cart id and the line item ids to remove from it in one request; both are fixed in the
 * constructor.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.sec.android.milksdk.core.net.ecom.event.EcbInput;

import java.util.List;

public class EciCartDeleteMultipleLineItemsInput extends EcbInput {
    private final String cartId;
    private final List<String> lineItemIds;

    public EciCartDeleteMultipleLineItemsInput(String cartId, List<String> lineItemIds) {
        this.cartId = cartId;
        // The list reference is kept as given, so later changes the caller makes to that list show
        // through getLineItemIds.
        this.lineItemIds = lineItemIds;
    }

    public String getCartId() {
        return this.cartId;
    }

    public List<String> getLineItemIds() {
        return this.lineItemIds;
    }
}
