package com.samsung.ecom.net.radon.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomSetDeliveryDateAndRemarksParamsPayload;

import ra.c_2;

public class RadonSetDeliveryDateAndRemarksParamsPayload {

	@c_2("delivery_remarks")
	public String deliveryRemarks;

	/**
	 * Keyed as home-appliances and tv. Each category's requested date is optional.
	 */
	@c_2( "home-appliances" )
	public RequestedDeliveryDate requestedDeliveryDateHA;

	@c_2( "tv" )
	public RequestedDeliveryDate requestedDeliveryDateTv;

	/**
	 * Remarks are copied as they are. A null category date leaves the matching ecom field at its
	 * default.
	 */
	public EcomSetDeliveryDateAndRemarksParamsPayload toEcomPayload() {
		EcomSetDeliveryDateAndRemarksParamsPayload ecomPayload = new EcomSetDeliveryDateAndRemarksParamsPayload();
		ecomPayload.deliveryRemarks = deliveryRemarks;
		if ( requestedDeliveryDateHA != null ) ecomPayload.requestedDeliveryDateHA = requestedDeliveryDateHA.toEcomRequestedDeliveryDate();
		if ( requestedDeliveryDateTv != null ) ecomPayload.requestedDeliveryDateTv = requestedDeliveryDateTv.toEcomRequestedDeliveryDate();
		return ecomPayload;
	}


}
