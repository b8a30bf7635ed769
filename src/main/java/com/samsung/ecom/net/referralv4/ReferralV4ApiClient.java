/*
 * Talks to the referral v4 server through a Retrofit interface built by PartnerCalls. The app id
 * fixed at construction and the caller's session id go out as headers. It does not use
 * PartnerCalls.execute; its own execute runs the call on the calling thread and returns the
 * server's ReferralV4Response, or an empty one when there is no body. In both cases setHttpFields
 * is first handed the Retrofit reply. Any IO or runtime failure ends as null, so callers must
 * check for null before reading the response.
 */
package com.samsung.ecom.net.referralv4;

import com.samsung.ecom.net.referralv4.model.ReferralV4GetStatusResult;
import com.samsung.ecom.net.referralv4.model.ReferralV4SendInvitePayload;
import com.samsung.ecom.net.referralv4.model.ReferralV4SendInviteResult;
import com.samsung.ecom.net.referralv4.model.base.ReferralV4Response;
import com.samsung.ecom.net.util.retro.PartnerCalls;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The referral v4 server: the user's referral status and sending invites, both for the signed-in
 * session (its id as a header). The calls block; a call that gets no reply returns null.
 */
public class ReferralV4ApiClient {

    /**
     * Retrofit interface. Paths are relative to the endpoint passed to the constructor, which with
     * a path must end in a slash.
     */
    interface Api {
        /**
         * Needs only the two headers. Which user's status comes back is decided by the session id.
         */
        @GET("v4/referral/status")
        Call<ReferralV4Response<ReferralV4GetStatusResult>> getStatus(@Header("x-ecom-app-id") String appId,
                @Header("x-session-id") String sessionId);

        /**
         * The invite payload is sent as the JSON body through the Gson converter from
         * PartnerCalls.
         */
        @POST("v4/referral/invites")
        Call<ReferralV4Response<ReferralV4SendInviteResult>> sendInvite(@Header("x-ecom-app-id") String appId,
                @Header("x-session-id") String sessionId, @Body ReferralV4SendInvitePayload payload);
    }

    /**
     * Built once in the constructor and shared by both calls.
     */
    private final Api mApi;
    private final String mAppId;

    /**
     * Builds a new Retrofit per instance on the shared HTTP client, so create one client per
     * endpoint and reuse it.
     */
    public ReferralV4ApiClient(String endpoint, String appId) {
        mApi = PartnerCalls.create(endpoint, Api.class);
        mAppId = appId;
    }

    /**
     * Blocks until done. It returns null only when the call or setHttpFields throws, and otherwise
     * returns a response even for error statuses.
     */
    public ReferralV4Response<ReferralV4GetStatusResult> getStatus(String sessionId) {
        return execute(mApi.getStatus(mAppId, sessionId));
    }

    public ReferralV4Response<ReferralV4SendInviteResult> sendInvite(ReferralV4SendInvitePayload payload, String sessionId) {
        // Same path as getStatus, with the payload as body. A null return means the invite's
        // outcome is unknown.
        return execute(mApi.sendInvite(mAppId, sessionId, payload));
    }

    /**
     * Shared by both calls. Because it is generic over the result type, each endpoint's response
     * is returned typed without a cast.
     */
    private static <T> ReferralV4Response<T> execute(Call<ReferralV4Response<T>> call) {
        try {
            Response<ReferralV4Response<T>> reply = call.execute();
            // Retrofit gives a null body for non-2xx statuses, so a 404 yields a fresh empty
            // ReferralV4Response instead of null. The HTTP fields still tell the caller what
            // happened.
            ReferralV4Response<T> response = reply.body() != null ? reply.body() : new ReferralV4Response<>();
            // Runs for every reply, success or not, so the returned object always has been given
            // the HTTP status details.
            response.setHttpFields(reply);
            return response;
        } catch (IOException | RuntimeException e) {
            // Any IOException or RuntimeException, including one from setHttpFields, is dropped.
            // Callers get null with no cause.
            return null;
        }
    }
}
