/*
 * Deletes a cart line item, picking one of two endpoints based on whether a parent line item id
 * was given. With no parent, the line item is addressed directly. With a parent, the parent
 * becomes itemId and the line item becomes subItemId. initPathParams and getRetrofitCall both use
 * the same null check, so the recorded path parameters match the call that is sent.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonRetryApi;

import retrofit2.Call;

/**
 * Delete a cart line item, or a sub item of a parent line item
 */
public class RadonApiShoppingCartsLineItemsDeleteRequest extends RadonApiRetryRequest<Void, EcomShoppingCart> {

    private final String cartId;
    private final String lineItemId;
    private final String parentLineItemId;

    public RadonApiShoppingCartsLineItemsDeleteRequest(String cartId, String lineItemId, String parentLineItemId) {
        super(null);
        this.cartId = cartId;
        this.lineItemId = lineItemId;
        this.parentLineItemId = parentLineItemId;
    }

    @Override
    protected void initPathParams() {
        addPathParam("cartId", cartId);
        // Example: cartId c1, lineItemId L2 and a null parent give itemId=L2. A parent of P1 gives
        // itemId=P1 and subItemId=L2.
        if (parentLineItemId == null) {
            addPathParam("itemId", lineItemId);
        } else {
            addPathParam("itemId", parentLineItemId);
            addPathParam("subItemId", lineItemId);
        }
    }

    @Override
    protected Call<RadonResponsePayload<EcomShoppingCart>> getRetrofitCall(RadonRetryApi api) {
        // Same branch as in initPathParams. Changing one without the other would record path
        // parameters that differ from the endpoint actually called.
        if (parentLineItemId == null) {
            return api.deleteLineItem(
                    getApiVersion(),
                    getHeaders(),
                    cartId,
                    lineItemId
            );
        } else {
            return api.deleteSubLineItem(
                    getApiVersion(),
                    getHeaders(),
                    cartId,
                    parentLineItemId,
                    lineItemId
            );
        }
    }
}
