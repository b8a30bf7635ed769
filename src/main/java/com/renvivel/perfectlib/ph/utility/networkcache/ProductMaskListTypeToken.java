package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductMaskListResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Carries ProductMaskListResponse as a runtime type for the Gson converter of ProductMaskListBuilder.
 */
class ProductMaskListTypeToken extends TypeToken<ProductMaskListResponse> {
    private NetworkCacheRequests.ProductMaskListBuilder builder;

    ProductMaskListTypeToken(final NetworkCacheRequests.ProductMaskListBuilder builder) {
        this.builder = builder;
    }
}
