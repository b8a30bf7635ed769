/*
 * Base for user-data JSON-RPC calls that carry an access token. Each instance takes the next
 * request id from ServerConfig at construction, and the token comes from the session store.
 */
package com.samsung.ecom.net.userdata.api.base;

import com.samsung.ecom.net.util.retro.jsonrpc.request.AuthRequest;

import kd.UserProfileSessionStore;
import userdata.ServerConfig;

public abstract class UserDataAuthRequest<ParamsType, ResultType> extends AuthRequest<ParamsType, ResultType> {

    public UserDataAuthRequest(String method, ParamsType params) {
        super(ServerConfig.nextRequestId(), method, params);
    }

    @Override
    protected String getAccessToken() {
        // Read from UserProfileSessionStore on each call, not stored in the request.
        return UserProfileSessionStore.getAccessToken();
    }
}
