package com.samsung.ecom.net.userdata.api.base;

import com.samsung.ecom.net.util.retro.jsonrpc.request.AuthRequest;

import netconfig.Credentials;
import netconfig.ServerConfig;

public abstract class UserDataAuthRequest<ParamsType, ResultType> extends AuthRequest<ParamsType, ResultType> {

    /**
     * The endpoint is fixed when the request is constructed.
     */
    public UserDataAuthRequest(String method, ParamsType params) {
        super(ServerConfig.getEndpoint(), method, params);
    }

    @Override
    protected String getAccessToken() {
        // Read from Credentials on each call, not stored in the request.
        return Credentials.getAccessToken();
    }
}
