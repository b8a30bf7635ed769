package com.samsung.ecom.net.radon.api.model;

import ra.a_2;
import ra.c_2;

/**
 * comments can only be set through setComments. There is no getter.
 */
public class RadonTradeInReturnToCustomerPayload {

	@c_2( "comments" )
	@a_2
	private String comments;

	public void setComments( String comments ) {
		this.comments = comments;
	}

}
