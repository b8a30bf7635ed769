/*
 * Builds the setpreferencebyappid call on the signed-auth base class. Its constructor gives the
 * base only the name and the params, with no access secret. getRetrofitCall passes this request to
 * the API's setPreferenceByAppId method and returns the call, whose response wraps a
 * set-preference result.
 */
package com.samsung.ecom.net.userprofile.api.request;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedAuthRequest;
import com.samsung.ecom.net.userprofile.api.params.UserProfileSetPreferenceByAppIdParams;
import com.samsung.ecom.net.userprofile.api.result.UserProfileSetPreferenceByAppIdResult;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcResponse;

import kd.UserProfileApi;
import kd.UserProfileApiProvider;

import retrofit2.Call;

public class UserProfileSetPreferenceByAppIdRequest extends
        UserProfileSignedAuthRequest<UserProfileSetPreferenceByAppIdParams, UserProfileSetPreferenceByAppIdResult> {

    public UserProfileSetPreferenceByAppIdRequest ( UserProfileSetPreferenceByAppIdParams params         ) {
        super("setpreferencebyappid", params);

    }

    @Override
    protected Call<JsonRpcResponse<UserProfileSetPreferenceByAppIdResult>> getRetrofitCall () {
        // The API is fetched on every call, and when the provider has none the method returns null
        // rather than a call.
        UserProfileApi api = UserProfileApiProvider.getApi( );
        return api != null ? api.setPreferenceByAppId(this) : null;
    }
}
