/*
 * Adapts MakeupItemByGuidsBuilder to HttpRequestProvider. Each get() passes the stored builder to
 * the builder's static createRequest, so the request is made when it is asked for, not when the
 * provider is created.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;

/**
 * Builds the request of MakeupItemByGuidsBuilder; get() makes a new HttpRequest from the builder on every call.
 */
final class MakeupItemByGuidsRequestProvider implements HttpRequestProvider {
    private final NetworkCacheRequests.MakeupItemByGuidsBuilder builder;

    private MakeupItemByGuidsRequestProvider(final NetworkCacheRequests.MakeupItemByGuidsBuilder builder) {
        this.builder = builder;
    }

    /**
     * The only entry point, because the constructor is private. Each call wraps the builder it is
     * given.
     */
    public static HttpRequestProvider create(final NetworkCacheRequests.MakeupItemByGuidsBuilder builder) {
        return new MakeupItemByGuidsRequestProvider(builder);
    }

    @Override
    public final HttpRequest get() {
        return NetworkCacheRequests.MakeupItemByGuidsBuilder.createRequest(builder);
    }
}
