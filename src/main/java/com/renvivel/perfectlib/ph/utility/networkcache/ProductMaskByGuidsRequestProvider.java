/*
 * Adapts ProductMaskByGuidsBuilder to HttpRequestProvider. Each get() passes the stored builder to
 * the builder's static createRequest, so the request is made when it is asked for, not at
 * creation.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;

/**
 * Builds the request of ProductMaskByGuidsBuilder; get() makes a new HttpRequest from the builder on every call.
 */
final class ProductMaskByGuidsRequestProvider implements HttpRequestProvider {
    private final NetworkCacheRequests.ProductMaskByGuidsBuilder builder;

    private ProductMaskByGuidsRequestProvider(final NetworkCacheRequests.ProductMaskByGuidsBuilder builder) {
        this.builder = builder;
    }

    /**
     * The only entry point, because the constructor is private. Each call wraps the builder it is
     * given.
     */
    public static HttpRequestProvider create(final NetworkCacheRequests.ProductMaskByGuidsBuilder builder) {
        return new ProductMaskByGuidsRequestProvider(builder);
    }

    @Override
    public final HttpRequest get() {
        return NetworkCacheRequests.ProductMaskByGuidsBuilder.createRequest(builder);
    }
}
