/*
 * Holds an inventory status response as a list of skus and a list of stores, and flags which
 * stores hold stock for the skus. getMatchingStoresForAllSkus first gathers every store id found
 * in any sku's store inventory entries, so the set is a union across skus. It then hands that set
 * to getMatchingStores, which sets isMatched on each store in place and returns the stores.
 */
package com.samsung.ecom.net.radon.api.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import util.StringUtils2;

public class RadonFulfillmentInventoryStatusResultPayload {

    public List<RadonFulfillmentInventoryStatusSku> skus;
    public List<RadonFulfillmentInventoryStore> stores;

    /**
     * Returns every non-null store with a non-empty id, not only the matched ones, and writes
     * isMatched on the shared store objects, so the stores list itself changes. For example, the
     * set {A} against stores A and B yields both stores, with A true and B false.
     */
    private List<RadonFulfillmentInventoryStore> getMatchingStores( Set<String> matchingStoreIdSet ) {
    	List<RadonFulfillmentInventoryStore> result = new ArrayList<>();
    	for ( RadonFulfillmentInventoryStore radonStore : stores ) {
    		if ( radonStore != null && ! StringUtils2.isEmpty( radonStore.storeId ) ) {
    			radonStore.isMatched = matchingStoreIdSet.contains( radonStore.storeId );
    			result.add( radonStore );
    		}
    	}
    	return result;
    }

    public List<RadonFulfillmentInventoryStore> getMatchingStoresForAllSkus() {

    	// A null return means there were no skus or no stores to compare, which is different from
    	// a list in which no store matched.
    	if ( skus == null || skus.isEmpty() ) return null;
    	if ( stores == null || stores.isEmpty() ) return null;

    	// First iterate over all skus, get and store the storeIds for each retrieved sku
    	Set<String> matchingStoreIdSet = new HashSet<>();
    	for ( RadonFulfillmentInventoryStatusSku radonSku : skus ) {
    		if ( radonSku == null ) continue;
    		if ( StringUtils2.isEmpty( radonSku.sku ) ) continue;
        	List<RadonFulfillmentStoreInventoryInfo> radonStoreInventoryInfoList = radonSku.storeInventoryInfos;
        	if ( radonStoreInventoryInfoList == null ) continue;
    		for ( RadonFulfillmentStoreInventoryInfo radonStoreInventoryInfo : radonStoreInventoryInfoList ) {
    			if ( radonStoreInventoryInfo != null ) {
    				if ( ! StringUtils2.isEmpty( radonStoreInventoryInfo.storeId ) ) {
    					matchingStoreIdSet.add( radonStoreInventoryInfo.storeId );
    				}
    			}
    		}
    	}

    	return getMatchingStores( matchingStoreIdSet );
    }

}
