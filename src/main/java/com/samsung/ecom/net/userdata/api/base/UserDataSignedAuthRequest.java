/*
 * Supplies SignedAuthRequest with what it needs to sign and authorize user-data calls. This
 * includes ServerConfig's Gson, plus the stable-stringify flag and default key from
 * UserProfileSessionStore. It also provides the algorithm, partner id and app id from PartnerInfo,
 * a Long timestamp from TimeUtil, and the session access token. Each hook reads shared global
 * state when called, so changes there affect later calls. Unlike UserDataSignedRequest, it leaves
 * mApiVersion untouched.
 */
package com.samsung.ecom.net.userdata.api.base;

import com.google.gson.Gson;
import com.samsung.ecom.net.util.retro.jsonrpc.request.SignedAuthRequest;

import kd.UserProfileSessionStore;
import userdata.ServerConfig;

import partner.PartnerInfo;
import util.TimeUtil;

public abstract class UserDataSignedAuthRequest<ParamsType extends UserDataSignedParams, ResultType> extends SignedAuthRequest<Long, ParamsType, ResultType> {

    public UserDataSignedAuthRequest(String method, ParamsType params) {
        super(ServerConfig.nextRequestId(), method, params);
    }

    @Override
    protected final Gson getGson() {
        return ServerConfig.getGson();
    }

    @Override
    protected boolean isJsonStableStringify() {
        // Same UserProfileSessionStore flag as UserDataSignedRequest, so both request kinds stringify alike.
        return UserProfileSessionStore.jsonStableStringify;
    }

    @Override
    protected String getKey() {
        return UserProfileSessionStore.getDefaultKey();
    }

    @Override
    protected String getSignatureAlgorithm() {
        return PartnerInfo.getInstance().getSignatureAlgorithm();
    }

    @Override
    protected String getPartnerId() {
        return PartnerInfo.getInstance().getPartnerId();
    }

    @Override
    protected String getAppId() {
        return PartnerInfo.getInstance().getAppId();
    }

    @Override
    protected Long getTime() {
        return TimeUtil.now();
    }

    @Override
    protected String getAccessToken() {
        return UserProfileSessionStore.getAccessToken();
    }
}
