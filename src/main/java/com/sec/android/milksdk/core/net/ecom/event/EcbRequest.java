/*
 * Wraps one EcbInput as the payload handed to BusRequest.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.sec.android.milksdk.core.net.util.bus.event.BusRequest;

public class EcbRequest extends BusRequest<EcbInput> {
	public EcbRequest(EcbInput ecbInput) {
		super(ecbInput);
	}
}
