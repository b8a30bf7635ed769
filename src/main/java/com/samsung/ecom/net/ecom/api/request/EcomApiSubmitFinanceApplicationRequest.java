/*
 * Submits a finance credit application payload for a cart id to the API server and reads back the
 * shopping cart.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomFinanceCreditApplicationPayload;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Submits the finance application of a cart.
 */
public class EcomApiSubmitFinanceApplicationRequest extends EcomApiRequest<EcomFinanceCreditApplicationPayload, EcomShoppingCart> {
    private final String mCartId;

    /**
     * Same parameter order as the place-order request: payload, cart id, then userAgent. This is
     * unlike the base constructor, which takes userAgent second.
     */
    public EcomApiSubmitFinanceApplicationRequest(String apiVersion, String appId, String agent, String cookies, EcomFinanceCreditApplicationPayload payload, String cartId, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mCartId = cartId;
    }

    @Override
    protected Call<EcomShoppingCart> getRetrofitCall(RadonApiService api) {
        // Like place-order, the payload comes before the cart id.
        return api.submitFinanceApplication(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mInput, mCartId);
    }
}
