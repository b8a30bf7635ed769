/*
 * Builds the getpreferencebydeviceid call on the signed-auth base class. It is the device-id
 * counterpart of the app-id preference request, and likewise its constructor supplies only the
 * name and the params. getRetrofitCall hands this request to the API's getPreferenceByDeviceId
 * method and returns the call that method produces.
 */
package com.samsung.ecom.net.userprofile.api.request;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedAuthRequest;
import com.samsung.ecom.net.userprofile.api.params.UserProfileGetPreferenceByDeviceIdParams;
import com.samsung.ecom.net.userprofile.api.result.UserProfileGetPreferenceByDeviceIdResult;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcResponse;

import kd.UserProfileApi;
import kd.UserProfileApiProvider;

import retrofit2.Call;

public class UserProfileGetPreferenceByDeviceIdRequest extends
        UserProfileSignedAuthRequest<UserProfileGetPreferenceByDeviceIdParams, UserProfileGetPreferenceByDeviceIdResult> {

    public UserProfileGetPreferenceByDeviceIdRequest ( UserProfileGetPreferenceByDeviceIdParams params     ) {
        super("getpreferencebydeviceid", params);

    }

    @Override
    protected Call<JsonRpcResponse<UserProfileGetPreferenceByDeviceIdResult>> getRetrofitCall () {
        // The provider is consulted on each call, and a missing API yields null in place of a
        // Retrofit call.
        UserProfileApi api = UserProfileApiProvider.getApi( );
        return api != null ? api.getPreferenceByDeviceId(this) : null;
    }
}
