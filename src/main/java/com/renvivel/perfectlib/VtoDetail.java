package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.ph.database.ymk.sku.SkuData;
import com.renvivel.perfectlib.ymk.utility.Nulls;

/**
 * What a SKU item is tried on with: its product's effect, the product and the item. The
 * placeholder SKU carries EMPTY.
 */
@Keep
@KeepPublicClassMembers
public final class VtoDetail {
    static final VtoDetail EMPTY = new VtoDetail(null, "", "");

    final PerfectEffect perfectEffect;
    final String productGuid;
    final String skuGuid;

    private VtoDetail(PerfectEffect perfectEffect, String productGuid, String skuGuid) {
        this.perfectEffect = perfectEffect;
        this.productGuid = productGuid;
        this.skuGuid = skuGuid;
    }

    /**
     * Built while the SKU item is constructed: only the item's own fields are read from it.
     */
    static VtoDetail create(ProductInfo productInfo, SkuInfo skuInfo, SkuData skuData) {
        return new VtoDetail(productInfo.perfectEffect, Nulls.toEmpty(productInfo.guid), Nulls.toEmpty(skuData.getGuid()));
    }
}
