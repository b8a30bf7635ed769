package com.sec.android.milksdk.core.net.userdata.event;

import com.samsung.ecom.net.userdata.api.result.UserDataDeleteResult;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;
import com.sec.android.milksdk.core.net.util.bus.event.BusInput;
import com.sec.android.milksdk.core.net.util.bus.event.BusResponse;

/**
 * The answer to a user data delete: the input's id, the JSON-RPC error (null on success) and the result.
 */
public class UdbDeleteResponse extends BusResponse<UserDataDeleteResult, JsonRpcError, BusInput> {

    public UdbDeleteResponse(long id, JsonRpcError error, UserDataDeleteResult result) {
        super(id, error, result);
    }
}
