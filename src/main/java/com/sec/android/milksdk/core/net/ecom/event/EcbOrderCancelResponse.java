/*
 * Event for cancelling a whole order. The reply is only an EcomApiStatus, passed with the request
 * id and code.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomApiStatus;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbOrderCancelResponse extends EcbResponse<EcomApiStatus> {
    public EcbOrderCancelResponse(long requestId, RetroResponseCode rc, EcomApiStatus reply) {
        super(requestId, rc, reply);
    }
}
