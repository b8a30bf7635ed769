package com.samsung.ecom.net.util.retro.jsonrpc.request;

import com.google.gson.Gson;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;

import json.JsonField;

public class JsonRpcResponse<ResultType> extends JsonRpc {
    
    @JsonField
    public ResultType result = null;
    
    @JsonField
    public JsonRpcError error = null;

    @Override
    protected Gson getGson() {
        // Returns null, so getJson must never be called on a response object.
        return null;
    }
    
}
