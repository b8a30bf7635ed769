/*
 * Response event typed to UserProfileValidateProductResult, forwarding its id, JSON-RPC error and
 * result body to the UpbResponse constructor.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.result.UserProfileValidateProductResult;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;

public class UpbValidateProductResponse extends UpbResponse<UserProfileValidateProductResult> {

    public UpbValidateProductResponse(long id, JsonRpcError error, UserProfileValidateProductResult body) {
        super(id, error, body);
    }
}
