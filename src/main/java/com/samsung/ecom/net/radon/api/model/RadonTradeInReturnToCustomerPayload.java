/*
 * Comments body for returning a trade-in to the customer; Expose includes the field when Gson
 * writes only exposed fields.
 */
package com.samsung.ecom.net.radon.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RadonTradeInReturnToCustomerPayload {

	@SerializedName( "comments" )
	@Expose
	private String comments;

	public void setComments( String comments ) {
		this.comments = comments;
	}

}
