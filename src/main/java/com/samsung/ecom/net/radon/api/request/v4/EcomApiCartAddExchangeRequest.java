/*
 * Builds the request that adds an exchange offer to one line item of a cart, answered with the
 * updated shopping cart. The constructor keeps the cart id, line item and payload, and
 * getRetrofitCall later passes them with the base request's header values to addExchangeOffer.
 */
package com.samsung.ecom.net.radon.api.request.v4;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.ecom.api.model.v4.EcomAddExchangeOfferForLineItemRequestPayload;
import com.samsung.ecom.net.ecom.api.request.EcomApiRequest;

import retrofit2.Call;

import sc.RadonApiService;

public class EcomApiCartAddExchangeRequest extends EcomApiRequest<EcomAddExchangeOfferForLineItemRequestPayload,EcomShoppingCart> {
    private String mCartId;
    private String mExchangeOfferLineItem;
    private EcomAddExchangeOfferForLineItemRequestPayload payload;

    /**
     * Parameters come in a different order from the one given to super, where the user agent is
     * second and the app id fourth, so callers must follow this signature.
     */
    public EcomApiCartAddExchangeRequest(String apiVersion, String appId, String agent, String cookies, String userAgent, EcomAddExchangeOfferForLineItemRequestPayload payload, String cartId, String exchangeOfferLineItem) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mCartId = cartId;
        mExchangeOfferLineItem = exchangeOfferLineItem;
        this.payload = payload;
    }

    @Override
    protected Call<EcomShoppingCart> getRetrofitCall(RadonApiService api) {
        // The cart id and line item fill the call's identifying arguments, and the payload goes
        // last as the request body.
        return api.addExchangeOffer(mApiVersion, mUserAgent, mCookies, mAppId,  mAgent, mJwToken ,mCartId,mExchangeOfferLineItem ,payload);
    }
}
