package com.samsung.ecom.net.srewards.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.samsung.ecom.net.promo.api.model.DiscountCampaignResponse;
import com.samsung.ecom.net.srewards.api.event.SRewardsError;
import com.samsung.ecom.net.srewards.api.event.SRewardsResponse;
import com.samsung.ecom.net.srewards.api.model.SRewardsCreateSamsungRewards;
import com.samsung.ecom.net.srewards.api.model.SRewardsEnroll;
import com.samsung.ecom.net.srewards.api.model.SRewardsGetRewardPoints;
import com.samsung.ecom.net.srewards.api.model.SRewardsGetRewardsConfig;
import com.samsung.ecom.net.util.retro.RetrofitServer;

import signature.SignatureHelper;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Public facing api to use with Samsung Rewards
 */
public class SRewardsApi {
    /**
     * Each endpoint below uses one fixed path version: config uses v1, discount campaign uses v2,
     * and create, enroll and points use v3.
     */
    public static final String API_VERSION_1 = "v1";
    public static final String API_VERSION_2 = "v2";
    public static final String API_VERSION_3 = "v3";
    /**
     * Static, so init() reads whatever base URL the most recent constructor call stored.
     */
    private static String BASE_URL;
    private Gson gson;
    private Retrofit retrofit;
    private SRewardsService srewardsService;

    /**
     * Create Samsung Rewards api
     *
     * @param baseUrl base url for api
     */
    public SRewardsApi(String baseUrl) {
        // Must be assigned before init(), which builds Retrofit from BASE_URL.
        BASE_URL = baseUrl;
        init();
    }

    /**
     * Store retrofit and samsung rewards response fields into a common response object
     *
     * @param call call to store fields from
     * @return response object
     */
    private <ResultType> SRewardsResponse<ResultType> getResponse(Call<ResultType> call) {
        // Never throws. Every outcome ends up as either result (on 2xx) or error, so callers check
        // isSuccessful() instead of catching.
        SRewardsResponse<ResultType> response = new SRewardsResponse();
        try {
            // execute() is synchronous and blocks the calling thread until a response arrives or
            // an I/O failure occurs.
            Response retroResponse = call.execute();
            // HTTP code, message and headers are copied for both success and failure, before the
            // body is looked at.
            response.setHttpFields(retroResponse);
            if (retroResponse.isSuccessful()) {

                // A successful response can still carry a null body, so result may be null even
                // when error is null.
                response.result = (ResultType) retroResponse.body();


            } else {
                // On a non-2xx status the error keeps the HTTP code and message, and result stays
                // null.
                response.error = new SRewardsError(retroResponse.code(), retroResponse.message());

            }
        } catch (Exception e) {
            // Network and conversion failures get code -1, which cannot collide with a real HTTP
            // status. httpCode stays 0 because setHttpFields never ran.
            response.error = new SRewardsError(SRewardsError.ERROR_CODE.GENERIC_EXCEPTION_CODE, e.getMessage());
            System.out.println("debug_jordan ERROR: " + e.getMessage());
        }

        return response;
    }

    /**
     * Add Gson & retro to api
     */
    private void init(){

        try {
            // If building fails, the exception is printed and rethrown to the constructor's caller.
            gson = new GsonBuilder().setLenient().disableHtmlEscaping().serializeNulls().create();
            retrofit = new Retrofit.Builder()
                    .client(RetrofitServer.DefaultClientHolder.CLIENT)
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();

            // The service proxy is created once per SRewardsApi and reused for every request.
            srewardsService = retrofit.create(SRewardsService.class);
        } catch (Exception e){
            System.out.println("debug_jordan ERROR: " + e.getMessage());
            throw new IllegalArgumentException(e.getMessage(), e);
        }




    }

    /**
     * interface for Samsung rewards api
      */
    interface SRewardsService {
        //Retrofit Calls

        @GET("/{apiVersion}/samsungrewardsconfig")
        @Headers("ReportErrorToUserProfile: HttpLoggingInterceptor")
        Call<SRewardsGetRewardsConfig> getSamsungRewardsConfig(@Path(value = "apiVersion") String apiVersion);

        /**
         * Signed endpoints take the partner id and the hash of the request data in the x-ecom-*
         * headers.
         */
        @POST("/{apiVersion}/createsamsungrewards")
        @Headers("ReportErrorToUserProfile: HttpLoggingInterceptor")
        Call<SRewardsCreateSamsungRewards> createSamsungRewards(@Path(value = "apiVersion") String apiVersion,
                                                                @Header("x-ecom-partnerid") String partnerId,
                                                                @Header("x-ecom-signature") String signature,
                                                                @Body Object body);

        @POST("/{apiVersion}/enrollRewards")
        @Headers("ReportErrorToUserProfile: HttpLoggingInterceptor")
        Call<SRewardsEnroll> enroll(@Path(value = "apiVersion") String apiVersion,
                                    @Header("x-ecom-partnerid") String partnerId,
                                    @Header("x-ecom-signature") String signature,
                                    @Body Object body);

        //getDiscountCampaign | header x-ecom-app-id | body: { "install_campaign", "install_timestamp", "timestamp", "uuid" }
        @POST("/{apiVersion}/getDiscountCampaign")
        @Headers("ReportErrorToUserProfile: HttpLoggingInterceptor")
        Call<DiscountCampaignResponse> getDiscountCampaign(@Path(value = "apiVersion") String apiVersion,
                                                           @Header("x-ecom-partnerid") String partnerId,
                                                           @Header("x-ecom-signature") String signature,
                                                           @Header("x-ecom-app-id") String appId,
                                                           @Body Object body);

        /**
         * Unlike the POST calls, this GET sends its values as query parameters. The signature
         * still covers them, as a JSON object built in getRewardPoints().
         */
        @GET("/{apiVersion}/getRewardPointsWithSRS")
        @Headers("ReportErrorToUserProfile: HttpLoggingInterceptor")
        Call<SRewardsGetRewardPoints> getRewardPoints(@Path(value = "apiVersion") String apiVersion,
                                                      @Header("x-ecom-partnerid") String partnerId,
                                                      @Header("x-ecom-signature") String signature,
                                                      @Query("email") String email,
                                                      @Query("guid") String guid,
                                                      @Query("timestamp") String timestamp,
                                                      @Query("history") String history);
    }

    /**
     * Public facing API call -- Samsung rewards Config
     *
     * @return Response object
     */
    public SRewardsResponse<SRewardsGetRewardsConfig> getSamsungRewardsConfig() {
        // Stays null if building or sending the call throws, so callers must null-check the return
        // value as well as calling isSuccessful().
        SRewardsResponse<SRewardsGetRewardsConfig> response = null;
        try {
            Call<SRewardsGetRewardsConfig> call = srewardsService.getSamsungRewardsConfig(API_VERSION_1);
            response = getResponse(call);

        } catch (Exception e) {
            System.out.println("debug_jordan ERROR: " + e.getMessage());
        }

        return response;
    }

    /**
     * Public facing API call, creates a Samsung rewards object
     * @param x_ecom_partnerid partnerId, required
     * @param x_ecom_signature key used to sign the request body
     * @param user_id user identifier
     * @param guid String object
     * @param submissionId String object
     * @param promoId promotion id
     * @param points points to create
     * @param timestamp request timestamp
     * @return response
     */
    public SRewardsResponse<SRewardsCreateSamsungRewards> createSamsungRewards(String x_ecom_partnerid, String x_ecom_signature, String user_id, String guid, String submissionId, String promoId, int points, String timestamp){
        SRewardsResponse<SRewardsCreateSamsungRewards> response = null;
        try {
            JsonObject body = new JsonObject();
            body.addProperty("user_id", user_id);
            body.addProperty("guid", guid);
            body.addProperty("submissionId", submissionId);
            body.addProperty("promoId", promoId);
            body.addProperty("points", points);
            body.addProperty("timestamp", timestamp);

            // The hash is taken from body.toString() after every property is added. Properties
            // keep insertion order, so reordering the addProperty calls changes the signed string.
            // Null arguments are added as JSON nulls rather than skipped.
            String signatureHash = SignatureHelper.build(null, body.toString(), x_ecom_signature, "md5", true);
            Call<SRewardsCreateSamsungRewards> call =
                    srewardsService.createSamsungRewards(API_VERSION_3, x_ecom_partnerid,
                            signatureHash, body);

            response = getResponse(call);
        } catch (Exception e) {
            // On exception only the message is printed, and null is returned.
            System.out.println("debug_jordan ERROR: " + e.getMessage());
        }

        return response;
    }

    /**
     * Public facing API call, enroll into samsung Rewards
     * @param x_ecom_partnerid partnerId, required
     * @param x_ecom_signature key used to sign the request body
     * @param guid String object
     * @param uuid String object
     * @param timestamp request timestamp
     * @return response
     */
    public SRewardsResponse<SRewardsEnroll> enroll(String x_ecom_partnerid, String x_ecom_signature,
                                                   String guid, String uuid, String timestamp) {
        // This method has no try/catch, so exceptions from hashing or building the call reach the
        // caller. getResponse still absorbs network errors.
        JsonObject body = new JsonObject();

        // Null fields are omitted, so they are neither sent nor signed. Example: guid "g1", uuid
        // null and timestamp "100" sign {"guid":"g1","timestamp":"100"}.
        if (null != guid) {
            body.addProperty("guid", guid);
        }
        if (null != uuid){
            body.addProperty("uuid", uuid);
        }
        if (null != timestamp) {
            body.addProperty("timestamp", timestamp);
        }

        // Must run after the last addProperty. A field added after this line would be sent without
        // being covered by the signature.
        String signatureHash = SignatureHelper.build(null, body.toString(), x_ecom_signature, "md5", true);
        Call<SRewardsEnroll> call = srewardsService.enroll(API_VERSION_3, x_ecom_partnerid,
                signatureHash, body);
        return getResponse(call);
    }

    /**
     * Public facing API call, get discount via a discount object
     * @param x_ecom_partnerid partnerId, required
     * @param x_ecom_signature key used to sign the request body
     * @param x_ecom_app_id app id header value
     * @param install_campaign install campaign
     * @param install_timestamp install timestamp
     * @param uuid String object
     * @param timestamp request timestamp
     * @return response object
     */
    public SRewardsResponse<DiscountCampaignResponse> getDiscountCampaign(String x_ecom_partnerid,
                                                                                       String x_ecom_signature, String x_ecom_app_id,
                                                                                       String install_campaign,
                                                                                       String install_timestamp,
                                                                                       String uuid,
                                                                                       String timestamp) {
        // Same pattern as enroll: no try/catch, null fields skipped, and the body is hashed and
        // then sent with v2 plus the extra x-ecom-app-id header.
        JsonObject body = new JsonObject();

        if (null != install_campaign){
            body.addProperty("install_campaign", install_campaign);
        }
        if (null != install_timestamp){
            body.addProperty("install_timestamp", install_timestamp);
        }

        // timestamp is added before uuid, unlike the parameter order, and this order fixes the
        // signed string.
        if(null != timestamp){
            body.addProperty("timestamp", timestamp);
        }

        if(null != uuid){
            body.addProperty("uuid", uuid);
        }

        String signatureHash = SignatureHelper.build(null, body.toString(), x_ecom_signature, "md5", true);
        Call<DiscountCampaignResponse> call = srewardsService.getDiscountCampaign(API_VERSION_2, x_ecom_partnerid,
                signatureHash, x_ecom_app_id, body);

        return getResponse(call);
    }

    /**
     * Public facing API call, get Rewards points
     * @param x_ecom_partnerid partnerId, required
     * @param x_ecom_signature key used to sign the request parameters
     * @param email String object
     * @param guid String object
     * @param timestamp request timestamp
     * @param history history query value
     * @return response object
     */
    public SRewardsResponse<SRewardsGetRewardPoints> getRewardPoints(String x_ecom_partnerid,
                                                                     String x_ecom_signature,
                                                                     String email,
                                                                     String guid,
                                                                     String timestamp,
                                                                     String history) {
        // This object is never sent. It exists only to sign the same values that go out as query
        // parameters.
        JsonObject body = new JsonObject();

        if (null != email) {
            body.addProperty("email", email);
        }

        if (null != guid){
            body.addProperty("guid", guid);
        }

        if(null != timestamp) {
            body.addProperty("timestamp", timestamp);
        }

        if (null != history){
            body.addProperty("history", history);
        }

        // Retrofit drops null @Query values, matching the null checks above, so the signed fields
        // and the sent parameters are the same set.
        String signatureHash = SignatureHelper.build(null, body.toString(), x_ecom_signature, "md5", true);

        Call<SRewardsGetRewardPoints> call = srewardsService.getRewardPoints(API_VERSION_3, x_ecom_partnerid,
                signatureHash, email, guid, timestamp, history);

        return getResponse(call);


    }


}
