/*
 * Subclasses Gson's TypeToken so the converter in SkuStoreItemByGuidBuilder.build has SkuInfo as
 * its target type.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuInfo;
import com.google.gson.reflect.TypeToken;

class SkuStoreItemTypeToken extends TypeToken<SkuInfo> {
    private NetworkCacheRequests.SkuStoreItemByGuidBuilder builder;

    SkuStoreItemTypeToken(final NetworkCacheRequests.SkuStoreItemByGuidBuilder builder) {
        this.builder = builder;
    }
}
