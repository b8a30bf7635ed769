/*
 * JSON-RPC request for the "updateuserdata" method. It takes UserDataUpdateParams and expects a
 * UserDataUpdateResult, while signing comes from UserDataSignedRequest.
 */
package com.samsung.ecom.net.userdata.api.request;

import com.samsung.ecom.net.userdata.api.base.UserDataSignedRequest;
import com.samsung.ecom.net.userdata.api.params.UserDataUpdateParams;
import com.samsung.ecom.net.userdata.api.result.UserDataUpdateResult;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcResponse;

import userdata.ServerApi;
import userdata.ServerConfig;

import retrofit2.Call;

public class UserDataUpdateRequest extends UserDataSignedRequest<UserDataUpdateParams, UserDataUpdateResult> {
    public UserDataUpdateRequest(UserDataUpdateParams params) {
        super("updateuserdata", params);
    }

    /**
     * Builds the Retrofit call from the shared ServerApi. It returns null instead of a call when
     * ServerConfig has no api.
     */
    @Override
    protected Call<JsonRpcResponse<UserDataUpdateResult>> getRetrofitCall() {
        Call<JsonRpcResponse<UserDataUpdateResult>> call = null;
        ServerApi api = ServerConfig.getApi();
        if (api != null) {
            call = api.updateUserData(this);
        }
        return call;
    }
}
