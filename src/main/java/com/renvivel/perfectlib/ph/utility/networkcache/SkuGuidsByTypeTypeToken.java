package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuGuidsResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Carries SkuGuidsResponse as a runtime type for the Gson converter of SkuGuidsByTypeBuilder.
 */
class SkuGuidsByTypeTypeToken extends TypeToken<SkuGuidsResponse> {
    private NetworkCacheRequests.SkuGuidsByTypeBuilder builder;

    SkuGuidsByTypeTypeToken(final NetworkCacheRequests.SkuGuidsByTypeBuilder builder) {
        this.builder = builder;
    }
}
