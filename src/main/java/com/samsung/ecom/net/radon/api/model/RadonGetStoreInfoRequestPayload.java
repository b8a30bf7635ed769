package com.samsung.ecom.net.radon.api.model;

import java.util.List;

import ra.c_2;

/**
 * Fields are private with no setters, so values are fixed at construction. findBestStore is a
 * Boolean and may be null.
 */
public class RadonGetStoreInfoRequestPayload {

    @c_2("storeIds")
    private List<String> storeIds;

    @c_2("zipCode")
    private String postalCode;

    @c_2("find_best_store")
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
