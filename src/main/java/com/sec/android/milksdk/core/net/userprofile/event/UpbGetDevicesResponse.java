/*
 * Response event whose result is a list of UserProfileGetDevicesContainer; the constructor hands
 * its id, JSON-RPC error and list straight to UpbResponse.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.model.UserProfileGetDevicesContainer;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;

import java.util.List;

public class UpbGetDevicesResponse extends
        UpbResponse<List<UserProfileGetDevicesContainer>> {

    public UpbGetDevicesResponse(long id, JsonRpcError error,
                                 List<UserProfileGetDevicesContainer> body) {
        super(id, error, body);
    }
}
