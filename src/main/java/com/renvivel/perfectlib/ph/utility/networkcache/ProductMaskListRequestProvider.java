package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;

/**
 * Builds the request of ProductMaskListBuilder; get() makes a new HttpRequest from the builder on every call.
 */
final class ProductMaskListRequestProvider implements HttpRequestProvider {
    private final NetworkCacheRequests.ProductMaskListBuilder builder;

    private ProductMaskListRequestProvider(final NetworkCacheRequests.ProductMaskListBuilder builder) {
        this.builder = builder;
    }

    public static HttpRequestProvider create(final NetworkCacheRequests.ProductMaskListBuilder builder) {
        return new ProductMaskListRequestProvider(builder);
    }

    @Override
    public final HttpRequest get() {
        return NetworkCacheRequests.ProductMaskListBuilder.createRequest(builder);
    }
}
