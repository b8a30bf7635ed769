/*
 * Declares the Retrofit calls to the promotion server. Each PromoCall subclass calls exactly one
 * of them from getRetrofitCall, passing its partner id, its signature and the JSON it built. The
 * paths have no leading slash, so Retrofit resolves them under the base URL's own path.
 */
package promoapi;

import com.google.gson.JsonObject;
import com.samsung.ecom.net.promo.api.model.PromoDeviceEligibilityResponse;
import com.samsung.ecom.net.promo.api.model.PromoPostResponseModel;
import com.samsung.ecom.net.promo.api.model.PromoResubmitResponseModel;
import com.samsung.ecom.net.promo.api.model.PromoSkinEligibilityResponse;
import com.samsung.ecom.net.promo.api.model.PromoSubmissionStatuses;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The promotion (prize logic) server. Every call names the partner and carries the signature of
 * what it sends (the body, or the query values as a JSON object).
 */
public interface PromoApi {

    /**
     * Both headers go on every call. The signature is computed from the JSON object the call
     * holds, so the values sent and the values signed must come from that one object.
     */
    String HEADER_PARTNER_ID = "x-ecom-partnerid";
    String HEADER_SIGNATURE = "x-ecom-signature";

    /**
     * A GET carries no body. The three query values are what got signed, as a JSON object with the
     * keys imei, timestamp and user_data. A null query value is left off the URL.
     */
    @GET("v1/promotions/submissions")
    Call<PromoSubmissionStatuses> getSubmissionStatuses(@Header(HEADER_PARTNER_ID) String partnerId,
            @Header(HEADER_SIGNATURE) String signature, @Query("imei") String imei,
            @Query("timestamp") String timestamp, @Query("user_data") String userData);

    /**
     * Retrofit refuses a null promoId here, because path values must not be null.
     */
    @POST("v1/promotions/{promoId}/eligibility")
    Call<PromoDeviceEligibilityResponse> checkDeviceEligibility(@Header(HEADER_PARTNER_ID) String partnerId,
            @Header(HEADER_SIGNATURE) String signature, @Path("promoId") String promoId, @Body JsonObject body);

    @POST("v1/promotions/skin-eligibility")
    Call<PromoSkinEligibilityResponse> checkSkinEligibility(@Header(HEADER_PARTNER_ID) String partnerId,
            @Header(HEADER_SIGNATURE) String signature, @Body JsonObject body);

    @POST("v1/promotions/{promoId}/registrations")
    Call<PromoPostResponseModel> register(@Header(HEADER_PARTNER_ID) String partnerId,
            @Header(HEADER_SIGNATURE) String signature, @Path("promoId") String promoId, @Body JsonObject body);

    @POST("v1/promotions/{promoId}/resubmissions")
    Call<PromoResubmitResponseModel> resubmit(@Header(HEADER_PARTNER_ID) String partnerId,
            @Header(HEADER_SIGNATURE) String signature, @Path("promoId") String promoId, @Body JsonObject body);
}
