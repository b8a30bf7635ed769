/*
 * Event for setting an order's delivery date and remarks; like the cart version, it goes through
 * RdbResponse with a RadonResponsePayload wrapper plus the request id and RetroResponseCode.
 */
package com.sec.android.milksdk.core.net.radon.event;

import com.samsung.ecom.net.ecom.api.model.EcomOrderWrapper;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.radon.event.common.RdbResponse;

/**
 * The payload is of the type EcomOrderWrapper
 */
public class EcbOrderSetDeliveryDateAndRemarksResponse extends RdbResponse<EcomOrderWrapper> {
    public EcbOrderSetDeliveryDateAndRemarksResponse(long requestId, RetroResponseCode retroResponseCode, RadonResponsePayload<EcomOrderWrapper> payload) {
        super(requestId, retroResponseCode, payload);
    }
}
