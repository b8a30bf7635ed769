/*
 * Signed user-profile request that signs with the login key and takes its API version from the
 * caller.
 */
package com.samsung.ecom.net.userprofile.api.base;

import kd.UserProfileSessionStore;

public abstract class UserProfileLoginSignedRequest<ParamsType extends UserProfileSignedParams, ResultType>
        extends UserProfileSignedRequest<ParamsType, ResultType> {

    public UserProfileLoginSignedRequest(String method, final String apiVersion, ParamsType params) {
        super(method, params);
        // This is assigned after super returns, so it replaces any version set during
        // construction.
        this.mApiVersion = apiVersion;
    }

    @Override
    protected String getKey() {
        return UserProfileSessionStore.getLoginKey();
    }
}
