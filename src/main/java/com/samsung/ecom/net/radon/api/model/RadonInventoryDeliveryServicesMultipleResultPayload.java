/*
 * Holds delivery service availability for several skus, along with delivery date ranges.
 * isInstallationAvailable searches the availability list by sku. setDateRangesFromV4Data replaces
 * the date ranges with ones built from v4 ecom delivery dates.
 */
package com.samsung.ecom.net.radon.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomFulfillmentAvailableDeliveryDate;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RadonInventoryDeliveryServicesMultipleResultPayload {

	@SerializedName("availability")
    public List<RadonInventoryDeliveryServicesMultipleAvailability> availability;

	@SerializedName("date_ranges")
    public List<RadonInventoryDeliveryServicesMultipleDateRanges> dateRanges;

	@SerializedName( "haul_away" )
    public String installationType;

	public boolean hasDateRanges() {
		return dateRanges != null && ! dateRanges.isEmpty();
	}

	/**
	 * @param sku - If sku is null, the result will be false.
	 */
	public boolean isInstallationAvailable( String sku ) {
		if ( sku == null ) return false;
        // The first entry whose sku matches ignoring case decides the answer, so asking for ab1
        // matches an entry AB1, and a null installation flag counts as false. The availability
        // list itself must be non-null here.
        for ( RadonInventoryDeliveryServicesMultipleAvailability radonAvailability : availability ) {
        	if ( radonAvailability == null ) continue;
        	if ( sku.equalsIgnoreCase( radonAvailability.sku ) ) {
        		Boolean installation = radonAvailability.installation;
        		return installation != null ? installation : false;
        	}
        }

        return false;
	}

	public void setDateRangesFromV4Data( List<EcomFulfillmentAvailableDeliveryDate> availableDeliveryDateList ) {
		// A null input leaves the old ranges untouched. An empty input gives an empty, non-null
		// list, and hasDateRanges then returns false.
		if ( availableDeliveryDateList == null ) return;
		dateRanges = new ArrayList<>();
		for ( EcomFulfillmentAvailableDeliveryDate ecomAvailableDeliveryDate : availableDeliveryDateList ) {
			if ( ecomAvailableDeliveryDate == null ) continue;
			RadonInventoryDeliveryServicesMultipleDateRanges radonDateRanges = new RadonInventoryDeliveryServicesMultipleDateRanges();
			radonDateRanges.startDate = ecomAvailableDeliveryDate.startDate;
			radonDateRanges.endDate = ecomAvailableDeliveryDate.endDate;
			dateRanges.add( radonDateRanges );
		}
	}

}
