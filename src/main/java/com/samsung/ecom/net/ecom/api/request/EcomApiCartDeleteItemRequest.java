/*
 * Builds the call that removes a list of line items from a cart, scoped by a cart id and a parent
 * line item id, and returns the updated cart.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomDeleteCartItemRequestPayload;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import java.util.List;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Removes line items from a cart. The response is the updated cart.
 */
public class EcomApiCartDeleteItemRequest extends EcomApiRequest<List<EcomDeleteCartItemRequestPayload>, EcomShoppingCart> {
    private final String mCartId;
    /**
     * Forwarded as given beside the cart id; nothing here checks it for null.
     */
    private final String mParentLineItemId;

    public EcomApiCartDeleteItemRequest(String apiVersion, String appId, String agent, String cookies, String cartId, String parentLineItemId, List<EcomDeleteCartItemRequestPayload> payload, String userAgent) {
        // The delete payload list goes to the base and is sent as mInput.
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mCartId = cartId;
        mParentLineItemId = parentLineItemId;
    }

    @Override
    protected Call<EcomShoppingCart> getRetrofitCall(RadonApiService api) {
        // Both ids are Strings placed before the payload; swapping them compiles, so keep the
        // service method's order.
        return api.cartDeleteItem(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mCartId, mParentLineItemId, mInput);
    }
}
