/*
 * Retrofit call that exchanges the account's SSO token, user GUID and device identifiers for
 * content-service tokens and the sign-in steps still due.
 */
package com.samsung.sdkcontentservices.api.authentication;

import com.samsung.sdkcontentservices.api.authentication.request.SamsungAuthRequest;
import com.samsung.sdkcontentservices.api.authentication.response.SamsungAuthResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IServiceAuthenticateSamsungAccount {
    @POST("{version}/auth/samsung")
    Call<SamsungAuthResponse> authenticate(@Path("version") String version, @Body SamsungAuthRequest body);
}
