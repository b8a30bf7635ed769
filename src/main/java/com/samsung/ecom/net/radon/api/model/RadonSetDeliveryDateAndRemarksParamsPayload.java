/*
 * Holds delivery remarks plus optional requested delivery dates for home appliances and TV, read
 * from the home-appliances and tv keys; toEcomPayload copies them into the v4 ecom payload.
 */
package com.samsung.ecom.net.radon.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomSetDeliveryDateAndRemarksParamsPayload;

import com.google.gson.annotations.SerializedName;

public class RadonSetDeliveryDateAndRemarksParamsPayload {

	@SerializedName("delivery_remarks")
	public String deliveryRemarks;

	@SerializedName( "home-appliances" )
	public RequestedDeliveryDate requestedDeliveryDateHA;

	@SerializedName( "tv" )
	public RequestedDeliveryDate requestedDeliveryDateTv;

	public EcomSetDeliveryDateAndRemarksParamsPayload toEcomPayload() {
		EcomSetDeliveryDateAndRemarksParamsPayload ecomPayload = new EcomSetDeliveryDateAndRemarksParamsPayload();
		ecomPayload.deliveryRemarks = deliveryRemarks;
		// Each date converts only when present, so an absent key leaves that ecom field unset
		// instead of failing on null.
		if ( requestedDeliveryDateHA != null ) ecomPayload.requestedDeliveryDateHA = requestedDeliveryDateHA.toEcomRequestedDeliveryDate();
		if ( requestedDeliveryDateTv != null ) ecomPayload.requestedDeliveryDateTv = requestedDeliveryDateTv.toEcomRequestedDeliveryDate();
		return ecomPayload;
	}


}
