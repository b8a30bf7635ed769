/*
 * Builds the getDevices call on the login-signed base class, which receives that name, the access
 * secret and the params. getRetrofitCall hands this object to the API's getDevices method. Unlike
 * most requests here, its response carries a list of device containers rather than a single result
 * object.
 */
package com.samsung.ecom.net.userprofile.api.request;

import com.samsung.ecom.net.userprofile.api.base.UserProfileLoginSignedRequest;
import com.samsung.ecom.net.userprofile.api.model.UserProfileGetDevicesContainer;
import com.samsung.ecom.net.userprofile.api.params.UserProfileGetDevicesParams;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcResponse;

import java.util.List;

import kd.UserProfileApi;
import kd.UserProfileApiProvider;

import retrofit2.Call;

public class UserProfileGetDevicesRequest extends
                                           UserProfileLoginSignedRequest<UserProfileGetDevicesParams, List<UserProfileGetDevicesContainer>> {

    public UserProfileGetDevicesRequest ( UserProfileGetDevicesParams params, String accessSecret ) {
        super("getDevices", accessSecret, params);
    }

    @Override
    protected Call<JsonRpcResponse<List<UserProfileGetDevicesContainer>>> getRetrofitCall () {
        // The API is fetched from the provider each time, and its absence yields null rather than
        // a Retrofit call.
        UserProfileApi api = UserProfileApiProvider.getApi( );
        return api != null ? api.getDevices(this) : null;
    }
}
