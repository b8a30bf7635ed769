package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;

/**
 * Builds the request of LookListBuilder; get() makes a new HttpRequest from the builder on every call.
 */
final class LookListRequestProvider implements HttpRequestProvider {
    private final NetworkCacheRequests.LookListBuilder builder;

    private LookListRequestProvider(final NetworkCacheRequests.LookListBuilder builder) {
        this.builder = builder;
    }

    public static HttpRequestProvider create(final NetworkCacheRequests.LookListBuilder builder) {
        return new LookListRequestProvider(builder);
    }

    @Override
    public final HttpRequest get() {
        return NetworkCacheRequests.LookListBuilder.createRequest(builder);
    }
}
