package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;

/**
 * Builds the request of IdSystemDataBuilder; get() makes a new HttpRequest from the builder on every call.
 */
final class IdSystemDataRequestProvider implements HttpRequestProvider {
    private final NetworkCacheRequests.IdSystemDataBuilder builder;

    private IdSystemDataRequestProvider(final NetworkCacheRequests.IdSystemDataBuilder builder) {
        this.builder = builder;
    }

    public static HttpRequestProvider create(final NetworkCacheRequests.IdSystemDataBuilder builder) {
        return new IdSystemDataRequestProvider(builder);
    }

    @Override
    public final HttpRequest get() {
        return NetworkCacheRequests.IdSystemDataBuilder.createRequest(builder);
    }
}
