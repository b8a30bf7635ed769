/*
 * A requested delivery date and an end date read from JSON, convertible to the ecom v4 type.
 */
package com.samsung.ecom.net.radon.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomRequestedDeliveryDate;

import com.google.gson.annotations.SerializedName;

public class RequestedDeliveryDate {
	
	@SerializedName("end_date")
    public String endDate;
	
	@SerializedName("requested_delivery_date")
    public String requestedDeliveryDates;
	
	public EcomRequestedDeliveryDate toEcomRequestedDeliveryDate() {
		// The constructor takes the requested date first and the end date second, the reverse of
		// the field order here.
		return new EcomRequestedDeliveryDate( requestedDeliveryDates, endDate );
	}

	@Override
	public String toString() {
		return "RequestedDeliveryDate {\n  endDate = '" + endDate + "'\n  requestedDeliveryDates = '" + requestedDeliveryDates + "'\n}\n";
	}
	
}
