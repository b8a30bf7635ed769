/*
 * Carries an API version string and a cart id. Unlike the exchange inputs, it does not override
 * getParamMap.
 */
package com.sec.android.milksdk.core.net.ecom.event.v4;

import com.sec.android.milksdk.core.net.ecom.event.EcbInput;

public class EciCartRecommendedProductsInput extends EcbInput {
    private String mApiVersion;
    private String mCartId;

    public EciCartRecommendedProductsInput(String apiVersion, String cartId) {
        mApiVersion = apiVersion;
        mCartId = cartId;
    }

    public String getApiVersion() {
        return mApiVersion;
    }

    public String getCartId() {
        return mCartId;
    }
}
