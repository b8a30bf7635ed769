/*
 * Builds a bodiless Retrofit call for an order attachment, keyed by search token, order id and
 * attachment id. This version returns a list of attachment payloads, while the version-4 request
 * returns one.
 */
package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.ecom.api.model.EcomAttachmentPayload;
import java.util.List;
import retrofit2.Call;
import sc.RadonApiService;

/**
 * Reads an attachment of an order (version 3).
 */
public class EcomApiOrderGetAttachmentRequest extends EcomApiRequest<Void, List<EcomAttachmentPayload>> {
    private final String mSearchToken;
    private final String mOrderId;
    private final String mAttachmentId;

    /**
     * cookies comes before searchToken here, the reverse of the cancel and discount constructors.
     */
    public EcomApiOrderGetAttachmentRequest(String apiVersion, String appId, String agent, String cookies, String searchToken, String orderId, String attachmentId, String userAgent) {
        super(apiVersion, userAgent, cookies, appId, null, null);
        mAgent = agent;
        mSearchToken = searchToken;
        mOrderId = orderId;
        mAttachmentId = attachmentId;
    }

    @Override
    protected Call<List<EcomAttachmentPayload>> getRetrofitCall(RadonApiService api) {
        // The three ids are sent in the order search token, order id, attachment id.
        return api.orderGetAttachment(mApiVersion, mUserAgent, mCookies, mAppId, mAgent, mJwToken, mSearchToken, mOrderId, mAttachmentId);
    }
}
