package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;

/**
 * Builds the request of ProductMappingBuilder; get() makes a new HttpRequest from the builder on every call.
 */
final class ProductMappingRequestProvider implements HttpRequestProvider {
    private final NetworkCacheRequests.ProductMappingBuilder builder;

    private ProductMappingRequestProvider(final NetworkCacheRequests.ProductMappingBuilder builder) {
        this.builder = builder;
    }

    public static HttpRequestProvider create(final NetworkCacheRequests.ProductMappingBuilder builder) {
        return new ProductMappingRequestProvider(builder);
    }

    @Override
    public final HttpRequest get() {
        return NetworkCacheRequests.ProductMappingBuilder.createRequest(builder);
    }
}
