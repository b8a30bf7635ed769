/*
 * Carries a location, a postal code and the skus to look up for an inventory status query; every
 * value is set once by the constructor, though zipCode and skus stay public and can be reassigned.
 */
package com.samsung.ecom.net.radon.api.model;

import java.util.List;

public class RadonFulfillmentInventoryStatusRequestPayload {

	private Double latitude;
    private Double longitude;
    public String zipCode;
    public List<String> skus;

    public RadonFulfillmentInventoryStatusRequestPayload( Double latitude, Double longitude, String zipCode, List<String> skus ) {
    	this.latitude = latitude;
    	this.longitude = longitude;
    	this.zipCode = zipCode;
    	this.skus = skus;
    }

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public List<String> getSkus() {
		return skus;
	}

	public String getZipCode() {
		return zipCode;
	}

}
