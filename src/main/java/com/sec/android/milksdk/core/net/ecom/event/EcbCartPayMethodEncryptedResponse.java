/*
 * Carries an EcomShoppingCart response, with its request sequence number and response code, by
 * handing all three unchanged to the generic EcbResponse base.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCart;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartPayMethodEncryptedResponse extends EcbResponse<EcomShoppingCart>
{
	public EcbCartPayMethodEncryptedResponse(long inReqSeqNo, RetroResponseCode inResponseCode, EcomShoppingCart inRespData)
	{
		super(inReqSeqNo, inResponseCode, inRespData);
	}
}
