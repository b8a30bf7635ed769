/*
 * Builds the call that sends the chosen payment methods, as a list, for the cart named by id, and
 * returns the updated cart.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomChoosenPaymentRequestPayload;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import java.util.ArrayList;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Sets the payment methods the customer chose for a cart.
 */
public class EcomApiCartChoosenPaymentRequest extends EcomApiRequest<ArrayList<EcomChoosenPaymentRequestPayload>, EcomShoppingCart> {
    private final String mCartId;

    /**
     * In this constructor userAgent comes before cartId and the payload, unlike the cart add and
     * get requests; all are Strings apart from the payload, so callers must follow this order.
     */
    public EcomApiCartChoosenPaymentRequest(String apiVersion, String appId, String agent, String cookies, String userAgent, String cartId, ArrayList<EcomChoosenPaymentRequestPayload> payload) {
        super(apiVersion, userAgent, cookies, appId, payload, null);
        mAgent = agent;
        mCartId = cartId;
    }

    @Override
    protected Call<EcomShoppingCart> getRetrofitCall(RadonApiService api) {
        // The cart id goes before the payload list in the service call.
        return api.cartChoosenPayment(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mCartId, mInput);
    }
}
