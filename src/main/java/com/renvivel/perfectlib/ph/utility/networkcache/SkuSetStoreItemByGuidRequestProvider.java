/*
 * Wraps a SkuSetStoreItemByGuidBuilder as an HttpRequestProvider and builds the request lazily, so
 * each send gets a fresh request that reflects the builder as it stands at that moment.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;

/**
 * Builds the request of SkuSetStoreItemByGuidBuilder; get() makes a new HttpRequest from the builder on every call.
 */
final class SkuSetStoreItemByGuidRequestProvider implements HttpRequestProvider {
    /**
     * The same reference is kept for the provider's life, so later changes to the builder show up
     * in later requests.
     */
    private final NetworkCacheRequests.SkuSetStoreItemByGuidBuilder builder;

    private SkuSetStoreItemByGuidRequestProvider(final NetworkCacheRequests.SkuSetStoreItemByGuidBuilder builder) {
        this.builder = builder;
    }

    /**
     * The constructor is private, so this factory is the only way to get a provider.
     */
    public static HttpRequestProvider create(final NetworkCacheRequests.SkuSetStoreItemByGuidBuilder builder) {
        return new SkuSetStoreItemByGuidRequestProvider(builder);
    }

    @Override
    public final HttpRequest get() {
        return NetworkCacheRequests.SkuSetStoreItemByGuidBuilder.createRequest(builder);
    }
}
