/*
 * Retrofit call that posts the user's EULA answer to the versioned customer endpoint; the reply
 * has no body.
 */
package com.samsung.sdkcontentservices.api.authentication;

import com.samsung.sdkcontentservices.api.authentication.request.EulaRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IServiceAcceptEula {
    @POST("{version}/customer/eula")
    Call<Void> acceptEula(@Path("version") String version, @Body EulaRequest body);
}
