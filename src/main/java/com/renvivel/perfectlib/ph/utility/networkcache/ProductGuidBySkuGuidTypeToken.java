package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuProductResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Carries SkuProductResponse as a runtime type for the Gson converter of ProductGuidBySkuGuidBuilder.
 */
class ProductGuidBySkuGuidTypeToken extends TypeToken<SkuProductResponse> {
    private NetworkCacheRequests.ProductGuidBySkuGuidBuilder builder;

    ProductGuidBySkuGuidTypeToken(final NetworkCacheRequests.ProductGuidBySkuGuidBuilder builder) {
        this.builder = builder;
    }
}
