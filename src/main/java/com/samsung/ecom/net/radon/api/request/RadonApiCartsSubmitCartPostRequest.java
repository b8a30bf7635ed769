/*
 * Non-retry request that submits a cart and returns the submission response, choosing among three
 * endpoints. Each constructor records which payload kind it received. getRetrofitCall reads that
 * state to pick endless-aisle submission, submission with a payload, or plain submission without a
 * body.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomCartSubmitPayload;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartSubmissionResponse;
import com.samsung.ecom.net.ecom.api.model.EcomSubmitCartEndlessAislePayload;
import com.samsung.ecom.net.ecom.api.model.SubmitCartPayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiNoRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonNoRetryApi;

import retrofit2.Call;

public class RadonApiCartsSubmitCartPostRequest

    extends RadonApiNoRetryRequest<SubmitCartPayload, EcomShoppingCartSubmissionResponse> {

    private final String mCartId;

    /**
     * True only from the endless-aisle constructor, and checked before mPayload.
     */
    private final boolean payloadIsForEndlessAisle;

    public RadonApiCartsSubmitCartPostRequest(String cartId, EcomSubmitCartEndlessAislePayload payload) {
        super(payload);
        mCartId = cartId;
        // Left null here, so only the flag marks the endless-aisle case.
        mPayload = null;
        payloadIsForEndlessAisle  = true;
    }

    /**
     * Holds the standard submit payload; null means no body, which sends getRetrofitCall to plain
     * submitCart.
     */
    private final EcomCartSubmitPayload mPayload;

    public RadonApiCartsSubmitCartPostRequest(
        String cartId,
        EcomCartSubmitPayload input) {

        super(input);

        mCartId = cartId;

        mPayload = input;
        payloadIsForEndlessAisle  = false;
    }

    @Override
    protected void initPathParams() {

        addPathParam("cartId", mCartId);
    }

    @Override
    protected Call<RadonResponsePayload<EcomShoppingCartSubmissionResponse>> getRetrofitCall(RadonNoRetryApi api) {
        if (payloadIsForEndlessAisle) {
            return api.submitCartEndlessAisle(getApiVersion(), getHeaders(), mCartId, mInput);
        } else if (mPayload != null) {
            // The standard payload goes out as mInput, the same object stored in mPayload.
            return api.submitCartWithPayload(getApiVersion(), getHeaders(), mCartId, mInput);
        }

        // Reached when the standard constructor was given a null input.
        return api.submitCart(getApiVersion(), getHeaders(), mCartId);
    }
}
