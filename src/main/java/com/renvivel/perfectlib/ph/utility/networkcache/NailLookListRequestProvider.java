package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;

/**
 * Builds the request of NailLookListBuilder; get() makes a new HttpRequest from the builder on every call.
 */
final class NailLookListRequestProvider implements HttpRequestProvider {
    private final NetworkCacheRequests.NailLookListBuilder builder;

    private NailLookListRequestProvider(final NetworkCacheRequests.NailLookListBuilder builder) {
        this.builder = builder;
    }

    public static HttpRequestProvider create(final NetworkCacheRequests.NailLookListBuilder builder) {
        return new NailLookListRequestProvider(builder);
    }

    @Override
    public final HttpRequest get() {
        return NetworkCacheRequests.NailLookListBuilder.createRequest(builder);
    }
}
