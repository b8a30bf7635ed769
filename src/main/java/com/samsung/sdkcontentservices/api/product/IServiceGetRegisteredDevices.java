/*
 * Retrofit endpoint for reading registered products. Both GET methods hit the same versioned path,
 * and the second also sends a usecache query parameter with the given boolean.
 */
package com.samsung.sdkcontentservices.api.product;

import com.samsung.sdkcontentservices.api.product.response.RegisteredDeviceResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IServiceGetRegisteredDevices {
    @GET("{version}/dsr/products")
    public Call<RegisteredDeviceResponse> get(@Path("version") String path);

    @GET("{version}/dsr/products")
    public Call<RegisteredDeviceResponse> get(@Path("version") String path, @Query("usecache") boolean query);
}
