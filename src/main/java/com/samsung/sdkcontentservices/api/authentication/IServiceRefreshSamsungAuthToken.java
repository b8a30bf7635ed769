/*
 * Retrofit call that renews the sign-in by sending the refresh token and the current OAuth token
 * as query parameters, not in a body.
 */
package com.samsung.sdkcontentservices.api.authentication;

import com.samsung.sdkcontentservices.api.authentication.response.SamsungAuthResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IServiceRefreshSamsungAuthToken {
    @POST("{version}/auth/refresh")
    Call<SamsungAuthResponse> refresh(@Path("version") String version, @Query("refreshToken") String refreshToken,
                                      @Query("oAuthToken") String oAuthToken);
}
