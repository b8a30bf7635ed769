package com.samsung.ecom.net.ecom.api.request;

import com.samsung.ecom.net.util.retro.RetrofitServer;
import com.samsung.ecom.net.util.retro.request.JwtApiRequest;

import ecomapi.EcomServerConfig;

import retrofit2.Retrofit;

import sc.RadonApiService;

/**
 * A call to the ecom server's RadonApiService: the API version, user agent, cookies, app id and
 * agent it is sent with, its input and the JWT.
 */
public abstract class EcomApiRequest<InputType, OutputType> extends JwtApiRequest<RadonApiService, InputType, OutputType> {

    protected final String mApiVersion;
    protected final String mUserAgent;
    protected final String mCookies;
    protected final String mAppId;
    /** the agent header; null sends none */
    protected String mAgent;

    public EcomApiRequest(String apiVersion, String userAgent, String cookies, String appId, InputType input, String jwToken) {
        super(input);
        mApiVersion = apiVersion;
        mUserAgent = userAgent;
        mCookies = cookies;
        mAppId = appId;
        mJwToken = jwToken;
    }

    @Override
    protected RadonApiService getServerApi() {
        RetrofitServer<RadonApiService> server = EcomServerConfig.getApiServer();
        return server == null ? null : server.getServerApi();
    }

    @Override
    protected Retrofit getRetrofit() {
        RetrofitServer<RadonApiService> server = EcomServerConfig.getApiServer();
        return server == null ? null : server.getRetrofit();
    }
}
