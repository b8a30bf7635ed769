/*
 * JSON-RPC request for the "deleteuserdata" method. It takes UserDataDeleteParams and expects a
 * UserDataDeleteResult, while signing comes from UserDataSignedRequest.
 */
package com.samsung.ecom.net.userdata.api.request;

import com.samsung.ecom.net.userdata.api.base.UserDataSignedRequest;
import com.samsung.ecom.net.userdata.api.params.UserDataDeleteParams;
import com.samsung.ecom.net.userdata.api.result.UserDataDeleteResult;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcResponse;

import userdata.ServerApi;
import userdata.ServerConfig;

import retrofit2.Call;

public class UserDataDeleteRequest extends UserDataSignedRequest<UserDataDeleteParams, UserDataDeleteResult> {
    public UserDataDeleteRequest(UserDataDeleteParams params) {
        super("deleteuserdata", params);
    }

    /**
     * Builds the Retrofit call from the shared ServerApi. It returns null instead of a call when
     * ServerConfig has no api.
     */
    @Override
    protected Call<JsonRpcResponse<UserDataDeleteResult>> getRetrofitCall() {
        Call<JsonRpcResponse<UserDataDeleteResult>> call = null;
        ServerApi api = ServerConfig.getApi();
        if (api != null) {
            call = api.deleteUserData(this);
        }
        return call;
    }
}
