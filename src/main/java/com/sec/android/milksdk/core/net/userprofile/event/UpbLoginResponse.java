/*
 * Response event typed to UserProfileProfileLoginResult, forwarding id, JSON-RPC error and body to
 * the UpbResponse constructor.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.result.UserProfileProfileLoginResult;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;

public class UpbLoginResponse extends UpbResponse<UserProfileProfileLoginResult> {
    public UpbLoginResponse(long id, JsonRpcError error, UserProfileProfileLoginResult body) {
        super(id, error, body);
    }
}
