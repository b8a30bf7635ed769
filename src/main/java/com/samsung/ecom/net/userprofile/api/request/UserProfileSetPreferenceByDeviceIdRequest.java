/*
 * Builds the setpreferencebydeviceid call on the signed-auth base class. It is the device-id
 * counterpart of the app-id setter, and its constructor likewise supplies only the name and the
 * params. getRetrofitCall hands this object to the API's setPreferenceByDeviceId method and
 * returns the resulting call.
 */
package com.samsung.ecom.net.userprofile.api.request;

import com.samsung.ecom.net.userprofile.api.base.UserProfileSignedAuthRequest;
import com.samsung.ecom.net.userprofile.api.params.UserProfileSetPreferenceByDeviceIdParams;
import com.samsung.ecom.net.userprofile.api.result.UserProfileSetPreferenceByDeviceIdResult;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcResponse;

import kd.UserProfileApi;
import kd.UserProfileApiProvider;

import retrofit2.Call;

public class UserProfileSetPreferenceByDeviceIdRequest extends
        UserProfileSignedAuthRequest<UserProfileSetPreferenceByDeviceIdParams, UserProfileSetPreferenceByDeviceIdResult> {

    public UserProfileSetPreferenceByDeviceIdRequest ( UserProfileSetPreferenceByDeviceIdParams params ) {
        super("setpreferencebydeviceid", params);

    }

    @Override
    protected Call<JsonRpcResponse<UserProfileSetPreferenceByDeviceIdResult>> getRetrofitCall () {
        // Each call looks up the API again, and a missing API yields null in place of a Retrofit
        // call.
        UserProfileApi api = UserProfileApiProvider.getApi( );
        return api != null ? api.setPreferenceByDeviceId(this) : null;
    }
}
