/*
 * Carries a location, a postal code and a list of store ids for a store information query; all
 * values come from the constructor, and latitude and longitude are readable only through getters.
 */
package com.samsung.ecom.net.radon.api.model;

import java.util.List;

public class RadonFulfillmentStoreInfoRequestPayload {

	private Double latitude;
    private Double longitude;
    public String zipCode;
    public List<String> storeIds;

    public RadonFulfillmentStoreInfoRequestPayload( Double latitude, Double longitude, String zipCode, List<String> storeIds ) {
    	this.latitude = latitude;
    	this.longitude = longitude;
    	this.zipCode = zipCode;
    	this.storeIds = storeIds;
    }

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public List<String> getStoreIds() {
		return storeIds;
	}

	public String getZipCode() {
		return zipCode;
	}

}
