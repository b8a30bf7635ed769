/*
 * Response event typed to UserProfileGetPreferenceByAppIdResult; its constructor adds nothing and
 * forwards the id, JSON-RPC error and result body to UpbResponse.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.result.UserProfileGetPreferenceByAppIdResult;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;

public class UpbGetPreferenceForAppResponse extends UpbResponse<UserProfileGetPreferenceByAppIdResult> {

    public UpbGetPreferenceForAppResponse(long id, JsonRpcError error,
                                          UserProfileGetPreferenceByAppIdResult body) {
        super(id, error, body);
    }
}
