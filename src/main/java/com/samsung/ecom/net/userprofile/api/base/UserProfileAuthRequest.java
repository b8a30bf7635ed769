/*
 * Base for user-profile requests that carry an access token. Each instance takes its id from
 * UserProfileApiProvider.nextRequestId(). getAccessToken reads UserProfileSessionStore each time
 * it is called.
 */
package com.samsung.ecom.net.userprofile.api.base;

import com.samsung.ecom.net.util.retro.jsonrpc.request.AuthRequest;

import kd.UserProfileApiProvider;
import kd.UserProfileSessionStore;

public abstract class UserProfileAuthRequest<ParamsType, ResultType> extends AuthRequest<ParamsType, ResultType> {
    public UserProfileAuthRequest(String method, ParamsType params) {
        super(UserProfileApiProvider.nextRequestId(), method, params);
    }

    @Override
    protected String getAccessToken() {
        return UserProfileSessionStore.getAccessToken();
    }
}
