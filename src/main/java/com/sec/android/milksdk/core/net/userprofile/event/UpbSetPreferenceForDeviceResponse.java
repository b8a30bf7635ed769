/*
 * Response event typed to UserProfileSetPreferenceByDeviceIdResult; its constructor adds nothing
 * and forwards the id, JSON-RPC error and result body to UpbResponse.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.result.UserProfileSetPreferenceByDeviceIdResult;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;

public class UpbSetPreferenceForDeviceResponse extends UpbResponse<UserProfileSetPreferenceByDeviceIdResult> {

    public UpbSetPreferenceForDeviceResponse(long id, JsonRpcError error,
                                             UserProfileSetPreferenceByDeviceIdResult body) {
        super(id, error, body);
    }
}
