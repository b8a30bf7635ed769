/*
 * JSON-RPC request for the "getuserdata" method. getRetrofitCall builds the Retrofit call, or
 * returns null when ServerConfig has no api. send first runs the base send, then on success reads
 * mResult's record list. For each record it parses the raw data string and sets that record's map
 * in place, so callers get records with their maps filled.
 */
package com.samsung.ecom.net.userdata.api.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.ecom.net.userdata.api.base.UserDataSignedRequest;
import com.samsung.ecom.net.userdata.api.model.UserDataContainer;
import com.samsung.ecom.net.userdata.api.params.UserDataGetParams;
import com.samsung.ecom.net.userdata.api.result.UserDataGetResult;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcResponse;
import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcSendStatus;

import java.lang.reflect.Type;
import java.util.List;

import userdata.ServerApi;
import userdata.ServerConfig;

import retrofit2.Call;

public class UserDataGetRequest extends UserDataSignedRequest<UserDataGetParams, UserDataGetResult> {
    public UserDataGetRequest(UserDataGetParams params) {
        super("getuserdata", params);
    }

    @Override
    protected Call<JsonRpcResponse<UserDataGetResult>> getRetrofitCall() {
        Call<JsonRpcResponse<UserDataGetResult>> call = null;
        ServerApi api = ServerConfig.getApi();
        if (api != null) {
            call = api.getUserData(this);
        }
        return call;
    }

    /**
     * Records are rewritten only when the status equals SUCCESS. Any other status comes back with
     * the result untouched, and a null result or a null list is skipped.
     */
    @Override
    public JsonRpcSendStatus send() {
        JsonRpcSendStatus jsonRpcSendStatus = super.send();
        if (jsonRpcSendStatus.equals(JsonRpcSendStatus.SUCCESS)) {
            if (mResult != null) {
                List<UserDataContainer> list = mResult.getData();
                if (list != null) {
                    Gson gson = getGson();
                    Type typeAlbumEntry = new TypeToken<UserDataContainer>() {
                    }.getType();
                    // Each entry carries its map as a JSON string in "data"
                    for (UserDataContainer c : list) {
                        // Parses the entry's data string as a whole UserDataContainer and copies
                        // only its map onto the entry. If data is null, fromJson returns null and
                        // the entry keeps its old map, while malformed JSON throws out of send.
                        // Example: data {"map":{"color":"blue"}} sets c.map to {color=blue}.
                        UserDataContainer o = gson.fromJson(c.data, typeAlbumEntry);
                        if (o != null) {
                            c.map = o.map;
                        }
                    }
                }
            }
        }
        return jsonRpcSendStatus;
    }
}
