/*
 * Supplies the values a SignedAuthRequest needs for user-profile calls with Long times. The id
 * comes from UserProfileApiProvider, token and key from UserProfileSessionStore, app id, partner
 * id and algorithm from the PartnerInfo singleton, and time from TimeUtil. The getters read their
 * sources on every call, so store changes affect later calls.
 */
package com.samsung.ecom.net.userprofile.api.base;

import com.google.gson.Gson;
import com.samsung.ecom.net.util.retro.jsonrpc.request.SignedAuthRequest;

import kd.UserProfileApiProvider;
import kd.UserProfileSessionStore;

import partner.PartnerInfo;

import util.TimeUtil;

public abstract class UserProfileSignedAuthRequest<ParamsType extends UserProfileSignedParams, ResultType>
        extends SignedAuthRequest<Long, ParamsType, ResultType> {
    public UserProfileSignedAuthRequest(String method, ParamsType params) {
        super(UserProfileApiProvider.nextRequestId(), method, params);
        // Default version for every subclass; a subclass constructor can overwrite it afterwards.
        mApiVersion = "2.0";
    }

    @Override
    protected String getAccessToken() {
        return UserProfileSessionStore.getAccessToken();
    }

    @Override
    protected String getAppId() {
        return PartnerInfo.getInstance().getAppId();
    }

    /**
     * Declared final, so every subclass serializes with the provider's shared Gson.
     */
    @Override
    final protected Gson getGson() {
        return UserProfileApiProvider.getGson();
    }

    /**
     * Subclasses override this to sign with another key, as the login variant does.
     */
    @Override
    protected String getKey() {
        return UserProfileSessionStore.getDefaultKey();
    }

    @Override
    protected String getPartnerId() {
        return PartnerInfo.getInstance().getPartnerId();
    }

    @Override
    protected String getSignatureAlgorithm() {
        return PartnerInfo.getInstance().getSignatureAlgorithm();
    }

    /**
     * Reads a static flag shared by every user-profile signed request.
     */
    @Override
    protected boolean isJsonStableStringify() {
        return UserProfileSessionStore.jsonStableStringify;
    }

    @Override
    protected Long getTime() {
        return TimeUtil.now();
    }
}
