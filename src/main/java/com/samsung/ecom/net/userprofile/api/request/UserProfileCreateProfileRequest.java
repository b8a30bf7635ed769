/*
 * Builds the createprofile call for the user-profile service. The constructor hands that name, the
 * access secret and the params to the login-signed base class. getRetrofitCall then passes this
 * request object to the API's createProfile method, which returns a Retrofit call whose JSON-RPC
 * response wraps a create-profile result.
 */
package com.samsung.ecom.net.userprofile.api.request;

import com.samsung.ecom.net.userprofile.api.base.UserProfileLoginSignedRequest;
import com.samsung.ecom.net.userprofile.api.params.UserProfileCreateProfileParams;
import com.samsung.ecom.net.userprofile.api.result.UserProfileCreateProfileResult;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcResponse;

import kd.UserProfileApi;
import kd.UserProfileApiProvider;

import retrofit2.Call;

public class UserProfileCreateProfileRequest extends
                                              UserProfileLoginSignedRequest<UserProfileCreateProfileParams, UserProfileCreateProfileResult> {

    public UserProfileCreateProfileRequest ( UserProfileCreateProfileParams params, String accessSecret ) {
        super("createprofile", accessSecret, params);
    }

    @Override
    protected Call<JsonRpcResponse<UserProfileCreateProfileResult>> getRetrofitCall () {
        // The API is looked up again on every call, so when the provider currently has none, null
        // is returned instead of a call.
        UserProfileApi api = UserProfileApiProvider.getApi( );
        return api!= null ? api.createProfile(this) : null;
    }

}
