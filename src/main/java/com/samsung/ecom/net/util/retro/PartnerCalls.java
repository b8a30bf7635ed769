package com.samsung.ecom.net.util.retro;

import java.io.IOException;

import ed.ApiResponse;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Runs the calls of the partner API clients (referral, SSO): one Retrofit per endpoint on the
 * library's shared HTTP client, each call run at once and its outcome put in an ApiResponse.
 */
public final class PartnerCalls {

    private PartnerCalls() {
    }

    public static <T> T create(String endpoint, Class<T> api) {
        return new Retrofit.Builder()
                .client(RetrofitServer.DefaultClientHolder.CLIENT)
                .baseUrl(endpoint)
                .addConverterFactory(GsonConverterFactory.create(RetrofitServer.DefaultGsonHolder.GSON))
                .build()
                .create(api);
    }

    public static <T> ApiResponse<T> execute(Call<T> call) {
        ApiResponse<T> response = new ApiResponse<>();
        try {
            Response<T> reply = call.execute();
            response.code = reply.code();
            if (reply.isSuccessful()) {
                response.result = reply.body();
            } else {
                response.error = reply.message();
            }
        } catch (IOException | RuntimeException e) {
            response.error = e.getClass().getSimpleName() + ": " + e.getMessage();
        }
        return response;
    }
}
