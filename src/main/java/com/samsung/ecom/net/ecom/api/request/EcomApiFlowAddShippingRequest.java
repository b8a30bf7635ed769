/*
 * Builds the call that sends billing and shipping information for a cart within a flow id, with a
 * skip-validation flag, and returns the cart.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomBillingInfo;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Adds shipping and billing information to a cart.
 */
public class EcomApiFlowAddShippingRequest extends EcomApiRequest<EcomBillingInfo, EcomShoppingCart> {
    private final String mCartId;
    private final String mFlowId;
    /**
     * A boxed Boolean, so null is possible besides true and false; it is passed on as given.
     */
    private final Boolean mSkipValidation;

    public EcomApiFlowAddShippingRequest(String apiVersion, String appId, String agent, String cookies, String cartId, String flowId, EcomBillingInfo payload, String userAgent, Boolean skipValidation) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mCartId = cartId;
        mFlowId = flowId;
        mSkipValidation = skipValidation;
    }

    @Override
    protected Call<EcomShoppingCart> getRetrofitCall(RadonApiService api) {
        // The flag goes last, after the payload, and the cart and flow ids are Strings, so
        // swapping them compiles.
        return api.flowAddShipping(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mCartId, mFlowId, mInput, mSkipValidation);
    }
}
