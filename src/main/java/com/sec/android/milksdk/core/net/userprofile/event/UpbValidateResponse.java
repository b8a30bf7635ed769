/*
 * Response event typed to UserProfileValidateResult, forwarding id, JSON-RPC error and body to the
 * UpbResponse constructor.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.result.UserProfileValidateResult;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;

public class UpbValidateResponse extends UpbResponse<UserProfileValidateResult> {
    public UpbValidateResponse(long id, JsonRpcError error, UserProfileValidateResult body) {
        super(id, error, body);
    }
}
