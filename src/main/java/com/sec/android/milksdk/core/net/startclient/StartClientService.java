/*
 * Retrofit interface whose single GET fetches the start-client configuration from an
 * apiVersion-prefixed path, sending a fixed header each time.
 */
package com.sec.android.milksdk.core.net.startclient;

import com.sec.android.milksdk.core.net.startclient.model.StartClient;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface StartClientService {
    @Headers("ReportErrorToUserProfile: HttpLoggingInterceptor")
    @GET("{apiVersion}/startClient")
    Call<StartClient> fetchConfiguration(@Path("apiVersion") String apiVersion);
}
