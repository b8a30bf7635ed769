package com.sec.android.milksdk.core.net.userdata.event;

import com.samsung.ecom.net.userdata.api.result.UserDataInsertResult;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;
import com.sec.android.milksdk.core.net.util.bus.event.BusInput;
import com.sec.android.milksdk.core.net.util.bus.event.BusResponse;

/**
 * The answer to a user data insert: the input's id, the JSON-RPC error (null on success) and the result.
 */
public class UdbInsertResponse extends BusResponse<UserDataInsertResult, JsonRpcError, BusInput> {

    public UdbInsertResponse(long id, JsonRpcError error, UserDataInsertResult result) {
        super(id, error, result);
    }
}
