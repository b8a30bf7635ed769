package com.sec.android.milksdk.core.net.userdata.event;

import com.samsung.ecom.net.userdata.api.result.UserDataUpdateResult;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;
import com.sec.android.milksdk.core.net.util.bus.event.BusInput;
import com.sec.android.milksdk.core.net.util.bus.event.BusResponse;

/**
 * The answer to a user data update: the input's id, the JSON-RPC error (null on success) and the result.
 */
public class UdbUpdateResponse extends BusResponse<UserDataUpdateResult, JsonRpcError, BusInput> {

    public UdbUpdateResponse(long id, JsonRpcError error, UserDataUpdateResult result) {
        super(id, error, result);
    }
}
