/*
 * Signed, token-free base for user-data calls. It fills the SignedRequest hooks from ServerConfig,
 * UserProfileSessionStore, PartnerInfo and TimeUtil, and fixes the API version at 1.0.
 * UserDataLoginSignedRequest overrides only getKey.
 */
package com.samsung.ecom.net.userdata.api.base;

import com.google.gson.Gson;
import com.samsung.ecom.net.util.retro.jsonrpc.request.SignedRequest;

import kd.UserProfileSessionStore;
import userdata.ServerConfig;

import partner.PartnerInfo;
import util.TimeUtil;

public abstract class UserDataSignedRequest<ParamsType extends UserDataSignedParams, ResultType> extends SignedRequest<Long, ParamsType, ResultType> {

    public UserDataSignedRequest(String method, ParamsType params) {
        super(ServerConfig.nextRequestId(), method, params);

        // Set after super because the field belongs to the parent; this overwrites whatever value
        // the parent constructor left.
        mApiVersion = "1.0";
    }

    @Override
    protected final Gson getGson() {
        return ServerConfig.getGson();
    }

    @Override
    protected boolean isJsonStableStringify() {
        // Reads the same flag as UserDataSignedAuthRequest, so both sign over the same stringified
        // form.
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
}
