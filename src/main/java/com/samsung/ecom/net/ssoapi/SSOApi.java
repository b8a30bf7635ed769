package com.samsung.ecom.net.ssoapi;

import com.samsung.ecom.net.ssoapi.model.SSOApiResult;
import com.samsung.ecom.net.util.retro.PartnerCalls;

import ed.ApiResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The SSO server: validates a user's employee-purchase-program (EPP) membership for an app. The
 * call blocks.
 */
public class SSOApi {

    interface Api {
        @GET("epp/validate")
        Call<SSOApiResult> validateEpp(@Query("app") String app, @Query("uid") String uid);
    }

    private final Api mApi;

    public SSOApi(String endpoint) {
        mApi = PartnerCalls.create(endpoint, Api.class);
    }

    public ApiResponse<SSOApiResult> validateEpp(String app, String uid) {
        return PartnerCalls.execute(mApi.validateEpp(app, uid));
    }
}
