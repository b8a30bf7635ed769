/*
 * Response event typed to UserProfileRegisterProductResult, forwarding its id, JSON-RPC error and
 * result body to the UpbResponse constructor.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.result.UserProfileRegisterProductResult;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;

public class UpbRegisterProductResponse extends UpbResponse<UserProfileRegisterProductResult> {

    public UpbRegisterProductResponse(long id, JsonRpcError error, UserProfileRegisterProductResult body) {
        super(id, error, body);
    }
}
