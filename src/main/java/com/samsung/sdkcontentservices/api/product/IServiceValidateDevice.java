/*
 * Retrofit endpoint that POSTs a ValidateDeviceRequest body to a versioned validateDevice path and
 * returns the reply converted into a ValidateDeviceResponse.
 */
package com.samsung.sdkcontentservices.api.product;

import com.samsung.sdkcontentservices.api.product.request.ValidateDeviceRequest;
import com.samsung.sdkcontentservices.api.product.response.ValidateDeviceResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IServiceValidateDevice {
    @POST("{version}/registration/validateDevice")
    public Call<ValidateDeviceResponse> validate(@Body ValidateDeviceRequest body, @Path("version") String version);
}
