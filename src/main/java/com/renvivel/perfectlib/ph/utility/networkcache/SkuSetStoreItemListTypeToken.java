package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetIdListResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Carries SkuSetIdListResponse as a runtime type for the Gson converter of SkuStoreItemListBuilder.
 */
class SkuSetStoreItemListTypeToken extends TypeToken<SkuSetIdListResponse> {
    private NetworkCacheRequests.SkuStoreItemListBuilder builder;

    SkuSetStoreItemListTypeToken(final NetworkCacheRequests.SkuStoreItemListBuilder builder) {
        this.builder = builder;
    }
}
