package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.StoreItemListResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Carries StoreItemListResponse as a runtime type for the Gson converter of StoreItemListBuilder.
 */
class StoreItemListTypeToken extends TypeToken<StoreItemListResponse> {
    private NetworkCacheRequests.StoreItemListBuilder builder;

    StoreItemListTypeToken(final NetworkCacheRequests.StoreItemListBuilder builder) {
        this.builder = builder;
    }
}
