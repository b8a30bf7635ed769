/*
 * Carries the outcome of an order search: the request id, response code and
 * EcomOrderContainerSearch result are passed unchanged to EcbResponse.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomOrderContainerSearch;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbOrderGuestSearchResponse extends EcbResponse<EcomOrderContainerSearch> {
	public EcbOrderGuestSearchResponse(long reqId, RetroResponseCode responseCode, EcomOrderContainerSearch resultExchangeFilter) {
        super(reqId, responseCode, resultExchangeFilter);
    }
}
