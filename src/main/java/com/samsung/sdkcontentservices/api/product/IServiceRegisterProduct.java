/*
 * Retrofit endpoint that POSTs a RegisterProductRequest body to a versioned registerProduct path
 * and expects no response body, hence Call<Void>.
 */
package com.samsung.sdkcontentservices.api.product;

import com.samsung.sdkcontentservices.api.product.request.RegisterProductRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IServiceRegisterProduct {
    @POST("{version}/customer/registerProduct")
    public Call<Void> register(@Body RegisterProductRequest body,
                               @Path("version") String version);
}
