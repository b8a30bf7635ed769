/*
 * EcbResponse event with an EcomShippingInfoPayload as its payload.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShippingInfoPayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartGetShippingResponse extends EcbResponse<EcomShippingInfoPayload>
{
	/**
	 * Hands all three arguments unchanged to the EcbResponse constructor.
	 */
	public EcbCartGetShippingResponse(long sequenceNumber, RetroResponseCode success,
									  EcomShippingInfoPayload payload )
	{
		super(sequenceNumber, success, payload);
	}
}
