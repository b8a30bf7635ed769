/*
 * Base for user-profile JSON-RPC requests with no token and no signature. It only draws each
 * request's id from UserProfileApiProvider.nextRequestId().
 */
package com.samsung.ecom.net.userprofile.api.base;

import com.samsung.ecom.net.util.retro.jsonrpc.request.JsonRpcRequest;

import kd.UserProfileApiProvider;

public abstract class UserProfileRequest<ParamsType, ResultType> extends JsonRpcRequest<ParamsType, ResultType> {
    public UserProfileRequest(String method, ParamsType params) {
        super(UserProfileApiProvider.nextRequestId(), method, params);
    }
}
