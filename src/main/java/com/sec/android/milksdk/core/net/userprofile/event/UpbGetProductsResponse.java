/*
 * Response event typed to UserProfileGetProductsResult, forwarding its id, JSON-RPC error and
 * result body to the UpbResponse constructor.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.result.UserProfileGetProductsResult;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;

public class UpbGetProductsResponse extends UpbResponse<UserProfileGetProductsResult> {

    public UpbGetProductsResponse(long id, JsonRpcError error,
                                  UserProfileGetProductsResult body) {
        super(id, error, body);
    }
}
