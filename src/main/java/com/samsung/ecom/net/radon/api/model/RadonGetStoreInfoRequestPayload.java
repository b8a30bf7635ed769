/*
 * Request body for a store lookup by ids and postal code, with a flag asking for the best store;
 * SerializedName writes postalCode as zipCode and findBestStore as find_best_store.
 */
package com.samsung.ecom.net.radon.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RadonGetStoreInfoRequestPayload {

    @SerializedName("storeIds")
    private List<String> storeIds;

    @SerializedName("zipCode")
    private String postalCode;

    @SerializedName("find_best_store")
    private Boolean findBestStore;
	
	public RadonGetStoreInfoRequestPayload( List<String> storeIds, String postalCode, Boolean findBestStore ) {
		this.storeIds = storeIds;
		this.postalCode = postalCode;
		this.findBestStore = findBestStore;
	}


	public Boolean getFindBestStore() {
		return findBestStore;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public List<String> getStoreIds() {
		return storeIds;
	}

}
