package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Carries SkuSetResponse as a runtime type for the Gson converter of SkuSetStoreItemByGuidBuilder.
 */
class SkuSetStoreItemByGuidTypeToken extends TypeToken<SkuSetResponse> {
    private NetworkCacheRequests.SkuSetStoreItemByGuidBuilder builder;

    SkuSetStoreItemByGuidTypeToken(final NetworkCacheRequests.SkuSetStoreItemByGuidBuilder builder) {
        this.builder = builder;
    }
}
