/*
 * Event for fetching one order. The reply is an EcomOrderWrapper forwarded with the request id and
 * response code.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomOrderWrapper;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbOrderGetResponse extends EcbResponse<EcomOrderWrapper> {
    public EcbOrderGetResponse(long requestId, RetroResponseCode rc, EcomOrderWrapper reply) {
        super(requestId, rc, reply);
    }
}
