/*
 * Base for typed responses that unwrap a payload into a result and an error: the result goes to
 * EcbResponse and the error is kept here. A null payload gives a null result and a null error, and
 * logs a warning.
 */
package com.sec.android.milksdk.core.net.radon.event.common;

import com.samsung.ecom.net.radon.api.response.common.RadonError;
import com.samsung.ecom.net.radon.api.response.common.RadonResponsePayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.ecom.event.EcbResponse;

import logging.Logger2;

public abstract class RdbResponse<ResultType> extends EcbResponse<ResultType> {
    private static final String CLASS_NAME = "RdbResponse";
    /**
     * This field is package-private and final, and each constructor path assigns it exactly once.
     */
    final RadonError radonError;

    public RdbResponse(long requestId, RetroResponseCode retroResponseCode, RadonResponsePayload<ResultType> radonResponsePayload) {
        // The null check has to be inline, because the super call must be the first statement in
        // the constructor.
        super(requestId, retroResponseCode, radonResponsePayload != null ? radonResponsePayload.result : null);
        if (radonResponsePayload != null) {
            this.radonError = radonResponsePayload.error;
            return;
        }
        this.radonError = null;
        Logger2.warn(CLASS_NAME, "Radon response passed as null");
    }

    public RadonError getRadonError() {
        return this.radonError;
    }
}
