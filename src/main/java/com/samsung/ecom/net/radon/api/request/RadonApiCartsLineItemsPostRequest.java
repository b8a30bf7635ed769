/*
 * Non-retry request that adds line items to a cart, either at top level or under an existing
 * parent line item, and returns the updated cart. The parent id chooses the endpoint in
 * getRetrofitCall.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomCartAddRequestBody;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiCartsLineItemsPostRequest extends

    RadonApiNoRetryRequest<EcomCartAddRequestBody, EcomShoppingCart> {

    private final String mCartId;

    private final String mParentLineItemId;

    public RadonApiCartsLineItemsPostRequest(
        String cartId,
        String parentLineItemId,
        EcomCartAddRequestBody input) {

        super(input);

        mCartId = cartId;

        mParentLineItemId = parentLineItemId;
    }

    @Override
    protected void initPathParams() {

        addPathParam("cartId", mCartId);
        // itemId is registered even when the parent id is null, but in that case the API call
        // itself receives no item id.
        addPathParam("itemId", mParentLineItemId);
    }

    @Override
    protected Call<RadonResponsePayload<EcomShoppingCart>> getRetrofitCall(RadonNoRetryApi api) {

        // With a null parent, addLineItems runs with a null flush argument; otherwise
        // addChildLineItem targets the parent item.
        return mParentLineItemId == null
            ? api.addLineItems(getApiVersion(), getHeaders(), mCartId, mInput, null)
            : api.addChildLineItem(getApiVersion(), getHeaders(), mCartId, mParentLineItemId, mInput);
    }
}
