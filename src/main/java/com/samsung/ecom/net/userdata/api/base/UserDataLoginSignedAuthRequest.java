package com.samsung.ecom.net.userdata.api.base;

import kd.UserProfileSessionStore;

public abstract class UserDataLoginSignedAuthRequest<ParamsType extends UserDataSignedParams, ResultType>
        extends UserDataSignedAuthRequest<ParamsType, ResultType> {

    public UserDataLoginSignedAuthRequest(String method, ParamsType params) {
        super(method, params);
    }

    /**
     * Signs with the login key in place of UserProfileSessionStore.getDefaultKey() from the parent.
     */
    @Override
    protected String getKey() {
        return UserProfileSessionStore.getLoginKey();
    }
}
