package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sdk.SdkResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Carries SdkResponse as a runtime type for the Gson converter of ProductMappingBuilder.
 */
class ProductMappingTypeToken extends TypeToken<SdkResponse> {
    private NetworkCacheRequests.ProductMappingBuilder builder;

    ProductMappingTypeToken(final NetworkCacheRequests.ProductMappingBuilder builder) {
        this.builder = builder;
    }
}
