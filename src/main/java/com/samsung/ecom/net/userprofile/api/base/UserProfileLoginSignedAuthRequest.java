/*
 * Signed, token-carrying user-profile request that signs with the login key instead of the default
 * key. Everything else, including API version "2.0", comes from UserProfileSignedAuthRequest.
 */
package com.samsung.ecom.net.userprofile.api.base;

import kd.UserProfileSessionStore;

public abstract class UserProfileLoginSignedAuthRequest<ParamsType extends UserProfileSignedParams, ResultType>
        extends UserProfileSignedAuthRequest<ParamsType, ResultType> {

    public UserProfileLoginSignedAuthRequest(String _method, ParamsType _params) {
        super(_method, _params);
    }

    @Override
    protected String getKey() {
        return UserProfileSessionStore.getLoginKey();
    }
}
