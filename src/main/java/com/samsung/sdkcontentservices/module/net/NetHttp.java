/*
 * Builds Retrofit service proxies for the content services server whose base URL the configuration
 * store holds under SERVER_URL_KEY. create reads that URL on every call and adds a trailing slash.
 * It reuses one Retrofit instance until the URL changes, then builds a fresh OkHttpClient and
 * Retrofit. The client's interceptor stamps every request with the app id and, while a token
 * exists, a bearer Authorization header.
 */
package com.samsung.sdkcontentservices.module.net;

import android.content.Context;

import com.samsung.sdkcontentservices.api.retrofit.CustomGsonConverterFactory;
import com.samsung.sdkcontentservices.module.CSModuleFactory;

import java.util.concurrent.TimeUnit;

import config.ConfigStore;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;

/**
 * HTTP to the content services: Retrofit services on the server that the app's configuration
 * names ("content_services_url"), signed with the user's token once signed in.
 */
public class NetHttp {
    public static final String SERVER_URL_KEY = "content_services_url";

    private final String appId;
    private final Context context;
    private Retrofit retrofit;
    private String baseUrl;

    public NetHttp(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    /**
     * Synchronized because retrofit and baseUrl are checked and replaced together. A missing URL
     * throws IllegalStateException before anything is built.
     */
    public synchronized <T> T create(Class<T> service) {
        String url = ConfigStore.getInstance().getString(SERVER_URL_KEY, null);
        if (url == null) {
            throw new IllegalStateException("No content services server configured (" + SERVER_URL_KEY + ")");
        }
        // Retrofit rejects a base URL whose path lacks a trailing slash, so .../api becomes
        // .../api/. The cache comparison below also uses this normalised form, so both spellings
        // reuse one instance.
        if (!url.endsWith("/")) {
            url += "/";
        }
        if (retrofit == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder().header("x-app-id", appId);
                        // The token is read on each request rather than when the client is built,
                        // so signing in or out takes effect without rebuilding the client or
                        // Retrofit.
                        String token = CSModuleFactory.get().authentication.getOAuthToken();
                        if (token != null) {
                            request.header("Authorization", "Bearer " + token);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .build();
            baseUrl = url;
        }
        return retrofit.create(service);
    }
}
