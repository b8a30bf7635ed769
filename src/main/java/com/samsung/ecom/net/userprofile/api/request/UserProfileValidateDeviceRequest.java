/*
 * Builds the validateDevice call on the login-signed base class. The constructor's second argument
 * is named accessToken here, yet it fills the same slot that the other login-signed requests fill
 * with an access secret. getRetrofitCall passes this request to the API's validateDevice method
 * and returns the call it gets back.
 */
package com.samsung.ecom.net.userprofile.api.request;

import com.samsung.ecom.net.userprofile.api.base.UserProfileLoginSignedRequest;
import com.samsung.ecom.net.userprofile.api.params.UserProfileValidateDeviceParams;
import com.samsung.ecom.net.userprofile.api.result.UserProfileValidateDeviceResult;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcResponse;

import kd.UserProfileApi;
import kd.UserProfileApiProvider;

import retrofit2.Call;

public class UserProfileValidateDeviceRequest extends
                                               UserProfileLoginSignedRequest<UserProfileValidateDeviceParams, UserProfileValidateDeviceResult> {

    public UserProfileValidateDeviceRequest ( UserProfileValidateDeviceParams params, String accessToken) {
        super("validateDevice", accessToken, params);
    }

    @Override
    protected Call<JsonRpcResponse<UserProfileValidateDeviceResult>> getRetrofitCall () {
        // When the provider has no API instance, null is returned instead of a call.
        UserProfileApi api = UserProfileApiProvider.getApi( );
        return api != null ? api.validateDevice(this) : null;
    }

}
