package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;

/**
 * Builds the request of JewelryLookListBuilder; get() makes a new HttpRequest from the builder on every call.
 */
final class JewelryLookListRequestProvider implements HttpRequestProvider {
    private final NetworkCacheRequests.JewelryLookListBuilder builder;

    private JewelryLookListRequestProvider(final NetworkCacheRequests.JewelryLookListBuilder builder) {
        this.builder = builder;
    }

    public static HttpRequestProvider create(final NetworkCacheRequests.JewelryLookListBuilder builder) {
        return new JewelryLookListRequestProvider(builder);
    }

    @Override
    public final HttpRequest get() {
        return NetworkCacheRequests.JewelryLookListBuilder.createRequest(builder);
    }
}
