/*
 * Signed user-data request that differs from UserDataSignedRequest only in its signing key;
 * everything else, including the 1.0 API version, comes from the parent.
 */
package com.samsung.ecom.net.userdata.api.base;

import kd.UserProfileSessionStore;

public abstract class UserDataLoginSignedRequest<ParamsType extends UserDataSignedParams, ResultType>
        extends UserDataSignedRequest<ParamsType, ResultType> {

    public UserDataLoginSignedRequest(String method, ParamsType params) {
        super(method, params);
    }

    /**
     * Replaces the parent's UserProfileSessionStore.getDefaultKey() with the login key.
     */
    @Override
    protected String getKey() {
        // The key is read from the store on each call rather than cached in the request.
        return UserProfileSessionStore.getLoginKey();
    }
}
