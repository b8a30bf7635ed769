package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;

/**
 * Builds the request of SkuGuidsByTypeBuilder; get() makes a new HttpRequest from the builder on every call.
 */
final class SkuGuidsByTypeRequestProvider implements HttpRequestProvider {
    private final NetworkCacheRequests.SkuGuidsByTypeBuilder builder;

    private SkuGuidsByTypeRequestProvider(final NetworkCacheRequests.SkuGuidsByTypeBuilder builder) {
        this.builder = builder;
    }

    public static HttpRequestProvider create(final NetworkCacheRequests.SkuGuidsByTypeBuilder builder) {
        return new SkuGuidsByTypeRequestProvider(builder);
    }

    @Override
    public final HttpRequest get() {
        return NetworkCacheRequests.SkuGuidsByTypeBuilder.createRequest(builder);
    }
}
