package com.sec.android.milksdk.core.net.userdata.event;

import com.samsung.ecom.net.userdata.api.result.UserDataGetResult;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;
import com.sec.android.milksdk.core.net.util.bus.event.BusInput;
import com.sec.android.milksdk.core.net.util.bus.event.BusResponse;

/**
 * The answer to a user data get of the search history table: the input's id, the JSON-RPC error (null on success) and the result.
 */
public class UdbGetSearchHistoryResponse extends BusResponse<UserDataGetResult, JsonRpcError, BusInput> {

    public UdbGetSearchHistoryResponse(long id, JsonRpcError error, UserDataGetResult result) {
        super(id, error, result);
    }
}
