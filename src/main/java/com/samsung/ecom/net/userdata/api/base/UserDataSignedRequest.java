package com.samsung.ecom.net.userdata.api.base;

import com.google.gson.Gson;
import com.samsung.ecom.net.util.retro.jsonrpc.request.SignedRequest;

import netconfig.Credentials;
import netconfig.ServerConfig;

import partner.PartnerSettings;
import timeutil.TimeUtil;

/**
 * Signed request with no access token; subclasses may replace the key.
 */
public abstract class UserDataSignedRequest<ParamsType extends UserDataSignedParams, ResultType> extends SignedRequest<Long, ParamsType, ResultType> {

    public UserDataSignedRequest(String method, ParamsType params) {
        super(ServerConfig.getEndpoint(), method, params);

        // Assigned after super(), so it replaces any value the base constructor set.
        mApiVersion = "1.0";
    }

    @Override
    protected final Gson getGson() {
        return ServerConfig.getGson();
    }

    @Override
    protected boolean isJsonStableStringify() {
        return Credentials.jsonStableStringify;
    }

    @Override
    protected String getKey() {
        // Default key; UserDataLoginSignedRequest swaps in the login key.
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
}
