package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuProductMaskResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Carries SkuProductMaskResponse as a runtime type for the Gson converter of ProductMaskByGuidsBuilder.
 */
class ProductMaskByGuidsTypeToken extends TypeToken<SkuProductMaskResponse> {
    private NetworkCacheRequests.ProductMaskByGuidsBuilder builder;

    ProductMaskByGuidsTypeToken(final NetworkCacheRequests.ProductMaskByGuidsBuilder builder) {
        this.builder = builder;
    }
}
