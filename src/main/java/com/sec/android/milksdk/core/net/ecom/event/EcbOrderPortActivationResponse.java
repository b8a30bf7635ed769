/*
 * A response event typed to EcomOrderContainerV4 that forwards its request id, response code and
 * container to EcbResponse, the same shape as the SIM activation response.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.v4.EcomOrderContainerV4;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbOrderPortActivationResponse extends EcbResponse<EcomOrderContainerV4> {
	public EcbOrderPortActivationResponse(long reqId, RetroResponseCode responseCode, EcomOrderContainerV4 resultPortActivation) {
        super(reqId, responseCode, resultPortActivation);
    }
}
