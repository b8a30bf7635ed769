/*
 * Wraps the result of a cart submission as an event whose reply is an
 * EcomShoppingCartSubmissionResponse. The reply is passed with requestId and rc straight to
 * EcbResponse.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartSubmissionResponse;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbCartSubmitResponse extends EcbResponse<EcomShoppingCartSubmissionResponse> {
    public EcbCartSubmitResponse(long requestId, RetroResponseCode rc, EcomShoppingCartSubmissionResponse reply) {
        super(requestId, rc, reply);
    }
}
