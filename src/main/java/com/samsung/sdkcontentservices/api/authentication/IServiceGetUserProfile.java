/*
 * Retrofit call that fetches the user's profile as raw JSON and leaves it unparsed for the caller.
 */
package com.samsung.sdkcontentservices.api.authentication;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface IServiceGetUserProfile {
    @GET("{version}/customer/profile")
    Call<JsonObject> get(@Path("version") String version);
}
