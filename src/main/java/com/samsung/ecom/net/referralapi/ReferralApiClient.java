/*
 * Talks to the referral server through a Retrofit interface built once by PartnerCalls for the
 * given endpoint. Each public method builds one call from the caller's partner id and secret plus
 * the app id fixed at construction. It runs the call through PartnerCalls.execute, which blocks
 * the calling thread and returns an ApiResponse. That response holds the HTTP code and either the
 * body or an error message, so an IO or runtime failure comes back as error text rather than a
 * thrown exception.
 */
package com.samsung.ecom.net.referralapi;

import com.samsung.ecom.net.referralapi.model.EnrollAdvocatePayload;
import com.samsung.ecom.net.referralapi.model.ReferralAdvocateDetails;
import com.samsung.ecom.net.referralapi.model.ReferralEnrollmentData;
import com.samsung.ecom.net.referralapi.model.ReferralResponsePayload;
import com.samsung.ecom.net.util.retro.PartnerCalls;

import ed.ApiResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The referral (advocate) server: enrolls the user as an advocate and reads the advocate's
 * details. Each call names the partner and its secret, and the app id, as headers; the calls block.
 */
public class ReferralApiClient {

    /**
     * Paths here are relative to the endpoint. If the endpoint has a path, it must end in a slash
     * or Retrofit's builder throws when the client is constructed.
     */
    interface Api {
        /**
         * The payload is sent as the JSON body through the Gson converter that PartnerCalls
         * installs.
         */
        @POST("advocates")
        Call<ReferralResponsePayload<ReferralEnrollmentData>> enrollAdvocate(@Header("x-partner-id") String partnerId,
                @Header("x-partner-secret") String secret, @Header("x-ecom-app-id") String appId,
                @Body EnrollAdvocatePayload payload);

        /**
         * The email fills one path segment, encoded by Retrofit. A null timestamp is left out of
         * the query string.
         */
        @GET("advocates/{email}")
        Call<ReferralResponsePayload<ReferralAdvocateDetails>> getAdvocateDetails(@Header("x-partner-id") String partnerId,
                @Header("x-partner-secret") String secret, @Header("x-ecom-app-id") String appId,
                @Path("email") String email, @Query("timestamp") String timestamp);
    }

    /**
     * Built once in the constructor and reused for every call.
     */
    private final Api mApi;
    /**
     * Sent as the app id header on every call, so callers pass only the partner credentials.
     */
    private final String mAppId;

    /**
     * PartnerCalls.create builds a new Retrofit on the library's shared HTTP client and Gson. Make
     * one client per endpoint and reuse it rather than building one per call.
     */
    public ReferralApiClient(String endpoint, String appId) {
        mApi = PartnerCalls.create(endpoint, Api.class);
        mAppId = appId;
    }

    public ApiResponse<ReferralResponsePayload<ReferralEnrollmentData>> enrollAdvocate(String partnerId, String secret,
            EnrollAdvocatePayload payload) {
        // Runs on the calling thread until a reply or failure. For a non-2xx status, such as 401
        // for a bad secret, result stays null and error holds the HTTP message.
        return PartnerCalls.execute(mApi.enrollAdvocate(partnerId, secret, mAppId, payload));
    }

    public ApiResponse<ReferralResponsePayload<ReferralAdvocateDetails>> getAdvocateDetails(String partnerId, String secret,
            String email, String timestamp) {
        // Same blocking path. The email and timestamp go into the URL rather than a body, and the
        // partner id, secret and app id are sent as headers.
        return PartnerCalls.execute(mApi.getAdvocateDetails(partnerId, secret, mAppId, email, timestamp));
    }
}
