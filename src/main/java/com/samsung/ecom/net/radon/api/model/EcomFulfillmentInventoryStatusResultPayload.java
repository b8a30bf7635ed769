package com.samsung.ecom.net.radon.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomFulfillmentInventoryStatusSku;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import util.StringUtils2;

public class EcomFulfillmentInventoryStatusResultPayload {
    public List<EcomFulfillmentInventoryStatusSku> skus;
    public List<RadonFulfillmentInventoryStore> stores;

    /**
     * This method goes through this.stores and marks each store with a valid id as matched
     * or not, depending on whether its id is in the input set {@code storesKeptAsPriority}.
     *
     * @param storesKeptAsPriority - This is a set of store ids to match against
     * @return List of RadonFulfillmentInventoryStore with a valid id, each marked as matched or not
     */
    private List<RadonFulfillmentInventoryStore> getMatchingStores(Set<String> storesKeptAsPriority) {
        // Keeps the order of this.stores. Stores with a null entry or an empty id are left out.
        List<RadonFulfillmentInventoryStore> matchedOrder = new ArrayList<RadonFulfillmentInventoryStore>();
        // Requires this.stores to be non-null; only the public caller checks it.
        for (RadonFulfillmentInventoryStore iStore : this.stores) {
            if (iStore == null || StringUtils2.isEmpty(iStore.storeId)) {
                continue;
            }
            // Changes the shared store objects, overwriting any earlier isMatched value. Unmatched
            // stores are still returned, with false.
            iStore.isMatched = storesKeptAsPriority.contains(iStore.storeId);
            matchedOrder.add(iStore);
        }

        return matchedOrder;

    }

    /**
     * Collects the store ids found in the inventory info of the skus and marks the
     * matching stores.
     *
     * @return List<RadonFulfillmentInventoryStore>, or null if there are no skus or stores.
     */
    public List<RadonFulfillmentInventoryStore> getMatchingStoresForAllSkus() {
        // Returns null rather than an empty list when there are no skus or no stores.
        if (this.skus == null || this.skus.isEmpty() || this.stores == null || this.stores.isEmpty()) {
            return null;
        }

        // The set removes duplicates, so a store listed under several skus counts once.
        Set<String> matchedStore = new HashSet<String>();
        for (EcomFulfillmentInventoryStatusSku iSku : this.skus) {
            // A sku with an empty name is skipped even if it has inventory infos.
            if (iSku == null || StringUtils2.isEmpty(iSku.sku) || iSku.storeInventoryInfos == null) {
                continue;
            }

            for (RadonFulfillmentStoreInventoryInfo iStoreInfo : iSku.storeInventoryInfos) {
                if (iStoreInfo == null || StringUtils2.isEmpty(iStoreInfo.storeId)) {
                    continue;
                }

                // Put in the set whatever came out in the result.
                matchedStore.add(iStoreInfo.storeId);
            }
        }

        return getMatchingStores(matchedStore);
    }
}
