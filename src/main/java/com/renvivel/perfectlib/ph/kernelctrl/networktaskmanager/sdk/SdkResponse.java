package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sdk;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

import java.util.Collections;
import java.util.List;

/**
 * The server's product mapping of one SKU type: each SKU with its product id, each item with its
 * shade id.
 */
@Gsonlizable
public final class SdkResponse extends GsonBaseResponse {
    private final List<Sku> skus = Collections.emptyList();

    public List<Sku> getSkus() {
        return Collections.unmodifiableList(skus);
    }

    @Gsonlizable
    public static final class Sku {
        public String skuGUID = "";
        public String productId = "";
        public final List<SkuItem> items = Collections.emptyList();
    }

    @Gsonlizable
    public static final class SkuItem {
        public String skuItemGUID = "";
        public String shadetId = "";
    }
}
