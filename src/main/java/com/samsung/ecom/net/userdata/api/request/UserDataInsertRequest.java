/*
 * JSON-RPC request for the "insertuserdata" method. It takes UserDataInsertParams and expects a
 * UserDataInsertResult, while signing comes from UserDataSignedRequest.
 */
package com.samsung.ecom.net.userdata.api.request;

import com.samsung.ecom.net.userdata.api.base.UserDataSignedRequest;
import com.samsung.ecom.net.userdata.api.params.UserDataInsertParams;
import com.samsung.ecom.net.userdata.api.result.UserDataInsertResult;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcResponse;

import userdata.ServerApi;
import userdata.ServerConfig;

import retrofit2.Call;

public class UserDataInsertRequest extends UserDataSignedRequest<UserDataInsertParams, UserDataInsertResult> {
    public UserDataInsertRequest(UserDataInsertParams params) {
        super("insertuserdata", params);
    }

    /**
     * Builds the Retrofit call from the shared ServerApi. It returns null instead of a call when
     * ServerConfig has no api.
     */
    @Override
    protected Call<JsonRpcResponse<UserDataInsertResult>> getRetrofitCall() {
        Call<JsonRpcResponse<UserDataInsertResult>> call = null;
        ServerApi api = ServerConfig.getApi();
        if (api != null) {
            call = api.insertUserData(this);
        }
        return call;
    }
}
