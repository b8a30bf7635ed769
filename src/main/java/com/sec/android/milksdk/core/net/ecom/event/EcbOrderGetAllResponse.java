/*
 * Event for fetching all orders. The reply is a List of EcomOrderWrapper, forwarded with the
 * request id and response code to EcbResponse.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomOrderWrapper;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

import java.util.List;

public class EcbOrderGetAllResponse extends EcbResponse<List<EcomOrderWrapper>> {
    public EcbOrderGetAllResponse(long requestId, RetroResponseCode rc, List<EcomOrderWrapper> reply) {
        super(requestId, rc, reply);
    }
}
