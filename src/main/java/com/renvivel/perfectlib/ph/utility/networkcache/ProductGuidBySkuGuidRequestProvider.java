/*
 * Adapts ProductGuidBySkuGuidBuilder to HttpRequestProvider. Each get() passes the stored builder
 * to the builder's static createRequest, so the request is made only when the network layer asks
 * for it.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;

/**
 * Builds the request of ProductGuidBySkuGuidBuilder; get() makes a new HttpRequest from the builder on every call.
 */
final class ProductGuidBySkuGuidRequestProvider implements HttpRequestProvider {
    private final NetworkCacheRequests.ProductGuidBySkuGuidBuilder builder;

    private ProductGuidBySkuGuidRequestProvider(final NetworkCacheRequests.ProductGuidBySkuGuidBuilder builder) {
        this.builder = builder;
    }

    /**
     * The only entry point, because the constructor is private. Each call wraps the builder it is
     * given.
     */
    public static HttpRequestProvider create(final NetworkCacheRequests.ProductGuidBySkuGuidBuilder builder) {
        return new ProductGuidBySkuGuidRequestProvider(builder);
    }

    @Override
    public final HttpRequest get() {
        return NetworkCacheRequests.ProductGuidBySkuGuidBuilder.createRequest(builder);
    }
}
