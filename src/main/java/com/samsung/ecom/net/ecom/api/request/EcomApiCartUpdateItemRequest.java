/*
 * Builds the call that changes line items of a cart, addressed by a cart id, a line item id and a
 * parent line item id, with the new values as a list payload.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemPayload;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import java.util.List;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Changes a line item of a cart.
 */
public class EcomApiCartUpdateItemRequest extends EcomApiRequest<List<EcomCartLineItemPayload>, EcomShoppingCart> {
    private final String mCartId;
    private final String mLineItemId;
    /**
     * Forwarded as given; nothing here replaces a null.
     */
    private final String mParentLineItemId;

    public EcomApiCartUpdateItemRequest(String apiVersion, String appId, String agent, String cookies, String cartId, String lineItemId, String parentLineItemId, List<EcomCartLineItemPayload> payload, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mCartId = cartId;
        mLineItemId = lineItemId;
        mParentLineItemId = parentLineItemId;
    }

    @Override
    protected Call<EcomShoppingCart> getRetrofitCall(RadonApiService api) {
        // Three String ids sit in a row before the payload; a swap among them compiles, so their
        // order must follow the service method's parameters.
        return api.cartUpdateItem(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mCartId, mLineItemId, mParentLineItemId, mInput);
    }
}
