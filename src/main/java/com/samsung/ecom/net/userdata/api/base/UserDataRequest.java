/*
 * Unsigned, unauthenticated base for user-data JSON-RPC calls; it only draws a fresh request id
 * from ServerConfig for each instance.
 */
package com.samsung.ecom.net.userdata.api.base;

import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcRequest;

import userdata.ServerConfig;

public abstract class UserDataRequest<ParamsType, ResultType> extends JsonRpcRequest<ParamsType, ResultType> {

    public UserDataRequest(String method, ParamsType params) {
        super(ServerConfig.nextRequestId(), method, params);
    }
}
