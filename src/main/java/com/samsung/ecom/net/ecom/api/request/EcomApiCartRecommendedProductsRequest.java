/*
 * Builds the call that reads recommended products for a cart id; no body is sent, and the response
 * is a list rather than a single object.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.v4.EcomCartRecommendedProducts;
import java.util.List;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads the products recommended for a cart.
 */
public class EcomApiCartRecommendedProductsRequest extends EcomApiRequest<Void, List<EcomCartRecommendedProducts>> {
    private final String mCartId;

    /**
     * Unlike the delivery mode request, cartId comes before userAgent here.
     */
    public EcomApiCartRecommendedProductsRequest(String apiVersion, String appId, String agent, String cookies, String cartId, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        mCartId = cartId;
    }

    @Override
    protected Call<List<EcomCartRecommendedProducts>> getRetrofitCall(RadonApiService api) {
        // The result type is a List, so the caller receives all recommendations in one response.
        return api.cartRecommendedProducts(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mCartId);
    }
}
