package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

/**
 * One SKU with its inventory per store.
 */
public class EcomInventoryStatusInfo {
    @c_2("sku_id")
    public String skuId;

    @c_2("store_inventory")
    public List<EcomStoreInventoryInfo> storeInventoryInfo;
}
