package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;

/**
 * Builds the request of SkuByGuidsBuilder; get() makes a new HttpRequest from the builder on every call.
 */
final class SkuByGuidsRequestProvider implements HttpRequestProvider {
    private final NetworkCacheRequests.SkuByGuidsBuilder builder;

    private SkuByGuidsRequestProvider(final NetworkCacheRequests.SkuByGuidsBuilder builder) {
        this.builder = builder;
    }

    public static HttpRequestProvider create(final NetworkCacheRequests.SkuByGuidsBuilder builder) {
        return new SkuByGuidsRequestProvider(builder);
    }

    @Override
    public final HttpRequest get() {
        return NetworkCacheRequests.SkuByGuidsBuilder.createRequest(builder);
    }
}
