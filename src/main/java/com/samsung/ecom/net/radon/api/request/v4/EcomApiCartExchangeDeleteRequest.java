/*
 * Builds the request that removes an exchange offer from one line item of a cart, answered with
 * the updated shopping cart. The constructor keeps the cart id, line item and payload, and
 * getRetrofitCall passes them with the base header values to deleteExchangeOffer.
 */
package com.samsung.ecom.net.radon.api.request.v4;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.ecom.api.model.v4.EcomDeleteExchangeOfferFromLineItemDeleteRequestPayload;
import com.samsung.ecom.net.ecom.api.request.EcomApiRequest;

import retrofit2.Call;

import sc.RadonApiService;

public class EcomApiCartExchangeDeleteRequest extends EcomApiRequest<EcomDeleteExchangeOfferFromLineItemDeleteRequestPayload, EcomShoppingCart> {

    private String mCartId;
    private String mExchangeOfferLineItem;
    private EcomDeleteExchangeOfferFromLineItemDeleteRequestPayload payload;

    /**
     * Same parameter order as the add request, so the two can be built from the same values; super
     * receives them reordered, with the user agent second.
     */
    public EcomApiCartExchangeDeleteRequest(String apiVersion, String appId, String agent, String cookies, String userAgent, EcomDeleteExchangeOfferFromLineItemDeleteRequestPayload payload, String cartId, String exchangeOfferLineItem) {
        super(apiVersion,userAgent,cookies,appId,payload,null);
        mAgent = agent;
        mCartId = cartId;
        mExchangeOfferLineItem = exchangeOfferLineItem;
        this.payload = payload;
    }

    @Override
    protected Call<EcomShoppingCart> getRetrofitCall(RadonApiService api) {
        return api.deleteExchangeOffer(mApiVersion, mUserAgent, mCookies, mAppId,mAgent, mJwToken,mCartId, mExchangeOfferLineItem, payload);
    }


}
