/*
 * Adapts BackgroundTemplateBuilder to HttpRequestProvider, so the network layer asks for the
 * request only when it is about to send it. Each get() passes the stored builder to the builder's
 * static createRequest.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;

/**
 * Builds the request of BackgroundTemplateBuilder; get() makes a new HttpRequest from the builder on every call.
 */
final class BackgroundTemplateRequestProvider implements HttpRequestProvider {
    private final NetworkCacheRequests.BackgroundTemplateBuilder builder;

    private BackgroundTemplateRequestProvider(final NetworkCacheRequests.BackgroundTemplateBuilder builder) {
        this.builder = builder;
    }

    /**
     * The only way to obtain one, because the constructor is private. Each call wraps the builder
     * it is given.
     */
    public static HttpRequestProvider create(final NetworkCacheRequests.BackgroundTemplateBuilder builder) {
        return new BackgroundTemplateRequestProvider(builder);
    }

    @Override
    public final HttpRequest get() {
        return NetworkCacheRequests.BackgroundTemplateBuilder.createRequest(builder);
    }
}
