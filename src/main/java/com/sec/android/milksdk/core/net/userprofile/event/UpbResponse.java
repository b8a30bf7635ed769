/*
 * Base of the Upb response events, fixing BusResponse's error type to JsonRpcError and its input
 * type to UpbInput; subclasses choose only the result type.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;
import com.sec.android.milksdk.core.net.util.bus.event.BusResponse;

public abstract class UpbResponse<ResultType>
    extends BusResponse<ResultType, JsonRpcError, UpbInput> {

    public UpbResponse(long taskId, JsonRpcError error, ResultType resultType) {
        super(taskId, error, resultType);
    }

}
