/*
 * Receives a parsed JSON-RPC reply: the inherited id plus result and error, which
 * JsonRpcRequest.send copies into the request on success.
 */
package com.samsung.ecom.net.util.retro.jsonrpc.request;

import com.google.gson.Gson;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;

import com.google.gson.annotations.Expose;

public class JsonRpcResponse<ResultType> extends JsonRpc {
    
    @Expose
    public ResultType result = null;
    
    @Expose
    public JsonRpcError error = null;

    @Override
    protected Gson getGson() {
        return null;
    }
    
}
