/*
 * Builds a bodiless Retrofit call for one attachment payload, using the same three identifiers as
 * the version-3 request. Only the single-object response type and the service method differ.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomAttachmentPayload;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads an attachment of an order.
 */
public class EcomApiOrderGetAttachmentV4Request extends EcomApiRequest<Void, EcomAttachmentPayload> {
    private final String mSearchToken;
    private final String mOrderId;
    private final String mAttachmentId;

    /**
     * Same argument order as the version-3 constructor, so callers can switch between them without
     * reordering.
     */
    public EcomApiOrderGetAttachmentV4Request(String apiVersion, String appId, String agent, String cookies, String searchToken, String orderId, String attachmentId, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        mSearchToken = searchToken;
        mOrderId = orderId;
        mAttachmentId = attachmentId;
    }

    @Override
    protected Call<EcomAttachmentPayload> getRetrofitCall(RadonApiService api) {
        // Every identifier is a String; their order must match the service method.
        return api.orderGetAttachmentV4(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mSearchToken, mOrderId, mAttachmentId);
    }
}
