/*
 * Response event typed to UserProfileSetPreferenceByAppIdResult; its constructor adds nothing and
 * forwards the id, JSON-RPC error and result body to UpbResponse.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.result.UserProfileSetPreferenceByAppIdResult;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;

public class UpbSetPreferenceForAppResponse extends UpbResponse<UserProfileSetPreferenceByAppIdResult> {

    public UpbSetPreferenceForAppResponse(long id, JsonRpcError error,
                                          UserProfileSetPreferenceByAppIdResult body) {
        super(id, error, body);
    }
}
