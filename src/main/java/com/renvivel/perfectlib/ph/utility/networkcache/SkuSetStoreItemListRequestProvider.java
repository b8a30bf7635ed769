/*
 * Supplies the store-item list request through the static SkuStoreItemListBuilder.createRequest,
 * and with no builder state to hold, the provider has no fields.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;

/**
 * Builds the SKU-set store-item list request, which takes no inputs.
 */
final class SkuSetStoreItemListRequestProvider implements HttpRequestProvider {
    private SkuSetStoreItemListRequestProvider() {
    }

    /**
     * Makes a new provider on each call, though every instance carries nothing.
     */
    public static HttpRequestProvider create() {
        return new SkuSetStoreItemListRequestProvider();
    }

    @Override
    public final HttpRequest get() {
        return NetworkCacheRequests.SkuStoreItemListBuilder.createRequest();
    }
}
