package com.samsung.ecom.net.userdata.api.base;

import com.google.gson.Gson;
import com.samsung.ecom.net.util.retro.jsonrpc.request.SignedAuthRequest;

import netconfig.Credentials;
import netconfig.ServerConfig;

import partner.PartnerSettings;
import timeutil.TimeUtil;

/**
 * Signed request that also carries an access token; its time value is a Long.
 */
public abstract class UserDataSignedAuthRequest<ParamsType extends UserDataSignedParams, ResultType> extends SignedAuthRequest<Long, ParamsType, ResultType> {

    public UserDataSignedAuthRequest(String method, ParamsType params) {
        super(ServerConfig.getEndpoint(), method, params);
    }

    @Override
    protected final Gson getGson() {
        return ServerConfig.getGson();
    }

    @Override
    protected boolean isJsonStableStringify() {
        // Same Credentials flag as UserDataSignedRequest, so both request kinds stringify alike.
        return Credentials.jsonStableStringify;
    }

    @Override
    protected String getKey() {
        return Credentials.getKey();
    }

    @Override
    protected String getSignatureAlgorithm() {
        return PartnerSettings.get().getSignatureAlgorithm();
    }

    @Override
    protected String getPartnerId() {
        return PartnerSettings.get().getPartnerId();
    }

    @Override
    protected String getAppId() {
        return PartnerSettings.get().getAppId();
    }

    @Override
    protected Long getTime() {
        // Read on each call, so every signing uses the current time.
        return TimeUtil.now();
    }

    @Override
    protected String getAccessToken() {
        return Credentials.getAccessToken();
    }
}
