/*
 * Adapts a SkuByCustShadeIdsBuilder to HttpRequestProvider, so the network layer asks for the
 * request only when it sends it, and changes made to the builder before that call are picked up.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;

/**
 * Builds the request of SkuByCustShadeIdsBuilder; get() makes a new HttpRequest from the builder on every call.
 */
final class SkuByCustShadeIdsRequestProvider implements HttpRequestProvider {
    /**
     * Held by reference for the provider's whole life, so every get() reads the builder's state at
     * that moment.
     */
    private final NetworkCacheRequests.SkuByCustShadeIdsBuilder builder;

    private SkuByCustShadeIdsRequestProvider(final NetworkCacheRequests.SkuByCustShadeIdsBuilder builder) {
        this.builder = builder;
    }

    public static HttpRequestProvider create(final NetworkCacheRequests.SkuByCustShadeIdsBuilder builder) {
        return new SkuByCustShadeIdsRequestProvider(builder);
    }

    @Override
    public final HttpRequest get() {
        return NetworkCacheRequests.SkuByCustShadeIdsBuilder.createRequest(builder);
    }
}
