/*
 * Builds the registerDevice call on the login-signed base class, which receives that name, the
 * access secret and the params. getRetrofitCall passes this request to the API's registerDevice
 * method, and the call it returns answers with a JSON-RPC response wrapping a register-device
 * result.
 */
package com.samsung.ecom.net.userprofile.api.request;

import com.samsung.ecom.net.userprofile.api.base.UserProfileLoginSignedRequest;
import com.samsung.ecom.net.userprofile.api.params.UserProfileRegisterDeviceParams;
import com.samsung.ecom.net.userprofile.api.result.UserProfileRegisterDeviceResult;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcResponse;

import kd.UserProfileApi;
import kd.UserProfileApiProvider;

import retrofit2.Call;

public class UserProfileRegisterDeviceRequest extends
                                               UserProfileLoginSignedRequest<UserProfileRegisterDeviceParams, UserProfileRegisterDeviceResult> {

    public UserProfileRegisterDeviceRequest ( UserProfileRegisterDeviceParams params , String accessSecret ) {
        super("registerDevice", accessSecret, params);
    }

    @Override
    protected Call<JsonRpcResponse<UserProfileRegisterDeviceResult>> getRetrofitCall () {
        // The provider is asked for the API on each call, and its absence gives null rather than a
        // Retrofit call.
        UserProfileApi api = UserProfileApiProvider.getApi( );
        return api != null ? api.registerDevice(this) : null;
    }

}
