/*
 * Retrofit call that posts this device's details for the user's account at the given API version
 * and returns the device id the server assigns.
 */
package com.samsung.sdkcontentservices.api.authentication;

import com.samsung.sdkcontentservices.api.authentication.request.AuthDeviceRegistrationRequest;
import com.samsung.sdkcontentservices.api.authentication.response.AuthRegisteredDeviceResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IServiceAuthRegisterDevice {
    @POST("{version}/customer/registerDevice")
    Call<AuthRegisteredDeviceResponse> registerDevice(@Path("version") String version, @Body AuthDeviceRegistrationRequest body);
}
