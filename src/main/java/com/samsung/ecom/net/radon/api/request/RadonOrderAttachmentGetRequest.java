/*
 * Fetches an order's attachments, returning a list of EcomAttachmentPayload from
 * RadonRetryApi.getAttachments. The order id and attachment id are both registered as path
 * parameters and passed to the call. An optional order search token is added as a header when
 * present.
 */
package com.samsung.ecom.net.radon.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomAttachmentPayload;
import com.samsung.ecom.net.radon.api.request.common.RadonApiRetryRequest;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;

import server.RadonRetryApi;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Retrieves order attachments
 */
public class RadonOrderAttachmentGetRequest extends RadonApiRetryRequest<Void, List<EcomAttachmentPayload>> {

    private final String orderId, attachmentId, token;

    /**
     * The token comes first, ahead of orderId and attachmentId. All three are Strings, so a call
     * site that swaps them still compiles but sends the wrong values.
     */
    public RadonOrderAttachmentGetRequest(String token, String orderId, String attachmentId) {
        super(null);
        this.orderId = orderId;
        this.attachmentId = attachmentId;
        this.token = token;
    }

    @Override
    protected Call<RadonResponsePayload<List<EcomAttachmentPayload>>> getRetrofitCall(RadonRetryApi api) {
        HashMap<String,String> headers = getHeaders();
        // A null token leaves the header out entirely. Any non-null value is added to the headers.
        if(token != null) {
            headers.put("x-ecom-order-search-token",token);
        }
        return api.getAttachments(
                getApiVersion(),
                headers,
                orderId,
                attachmentId
        );
    }

    @Override
    protected void initPathParams() {
        addPathParam("orderId", orderId);
        addPathParam("attachmentId", attachmentId);
    }
}
