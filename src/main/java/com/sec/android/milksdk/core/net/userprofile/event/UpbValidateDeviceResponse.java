/*
 * Response event typed to UserProfileValidateDeviceResult, forwarding its id, JSON-RPC error and
 * body to the UpbResponse constructor.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.result.UserProfileValidateDeviceResult;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;

public class UpbValidateDeviceResponse extends UpbResponse<UserProfileValidateDeviceResult> {

    public UpbValidateDeviceResponse(long id, JsonRpcError error, UserProfileValidateDeviceResult body) {
        super(id, error, body);
    }
}
