/*
 * Builds the getpreferencebyappid call on the signed-auth base class. Unlike the login-signed
 * requests, its constructor gives the base only the name and the params, with no access secret.
 * getRetrofitCall passes this object to the API's getPreferenceByAppId method and returns the
 * resulting call.
 */
package com.samsung.ecom.net.userprofile.api.request;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedAuthRequest;
import com.samsung.ecom.net.userprofile.api.params.UserProfileGetPreferenceByAppIdParams;
import com.samsung.ecom.net.userprofile.api.result.UserProfileGetPreferenceByAppIdResult;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcResponse;

import kd.UserProfileApi;
import kd.UserProfileApiProvider;

import retrofit2.Call;

public class UserProfileGetPreferenceByAppIdRequest extends
        UserProfileSignedAuthRequest<UserProfileGetPreferenceByAppIdParams, UserProfileGetPreferenceByAppIdResult> {

    public UserProfileGetPreferenceByAppIdRequest ( UserProfileGetPreferenceByAppIdParams params  ) {
        super("getpreferencebyappid", params);

    }

    @Override
    protected Call<JsonRpcResponse<UserProfileGetPreferenceByAppIdResult>> getRetrofitCall () {
        // When the provider has no API instance, null comes back, so whoever calls this method
        // must handle either a call or null.
        UserProfileApi api = UserProfileApiProvider.getApi( );
        return api != null ? api.getPreferenceByAppId(this) : null;
    }
}
