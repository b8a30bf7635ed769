/*
 * Signed user-profile request that sets API version "2.0" and signs with the report key from
 * UserProfileSessionStore instead of the default key.
 */
package com.samsung.ecom.net.userprofile.api.base;

import kd.UserProfileSessionStore;

public abstract class UserProfileReportSignedRequest<ParamsType extends UserProfileSignedParams, ResultType>
        extends UserProfileSignedRequest<ParamsType, ResultType> {

    public UserProfileReportSignedRequest(String method, ParamsType params) {
        super(method, params);
        this.mApiVersion = "2.0";
    }

    @Override
    protected String getKey() {
        return UserProfileSessionStore.getReportKey();
    }
}
