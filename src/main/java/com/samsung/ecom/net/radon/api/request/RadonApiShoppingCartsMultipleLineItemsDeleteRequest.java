/*
 * Deletes several cart line items in one call. The id list is wrapped in a RadonCartLineItemIds
 * that is handed to the superclass as input. getRetrofitCall passes the inherited mInput to
 * deleteLineItems together with the cart id.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.radon.api.model.RadonCartLineItemIds;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonRetryApi;

import java.util.List;

import retrofit2.Call;

/**
 * Delete multiple cart line items
 */
public class RadonApiShoppingCartsMultipleLineItemsDeleteRequest extends RadonApiRetryRequest<RadonCartLineItemIds, EcomShoppingCart> {

    private String cartId;

    public RadonApiShoppingCartsMultipleLineItemsDeleteRequest(String cartId, List<String> lineItemIds) {
        // The list is wrapped as given. Nothing here checks it for null or for being empty, so
        // those cases are passed through unchanged.
        super(new RadonCartLineItemIds(lineItemIds));
        this.cartId = cartId;
    }

    @Override
    protected Call<RadonResponsePayload<EcomShoppingCart>> getRetrofitCall(RadonRetryApi api) {
        return api.deleteLineItems(
                getApiVersion(),
                getHeaders(),
                cartId,
                mInput
        );
    }

    @Override
    protected void initPathParams() {
        addPathParam("cartId", cartId);
    }
}
