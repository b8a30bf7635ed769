package com.sec.android.milksdk.core.net.userdata.event;

import com.samsung.ecom.net.userdata.api.result.UserDataGetResult;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;
import com.sec.android.milksdk.core.net.util.bus.event.BusInput;
import com.sec.android.milksdk.core.net.util.bus.event.BusResponse;

/**
 * The answer to a user data get of the recently viewed (HISTORY) table: the input's id, the JSON-RPC error (null on success) and the result.
 */
public class UdbGetRecentlyViewedResponse extends BusResponse<UserDataGetResult, JsonRpcError, BusInput> {

    public UdbGetRecentlyViewedResponse(long id, JsonRpcError error, UserDataGetResult result) {
        super(id, error, result);
    }
}
