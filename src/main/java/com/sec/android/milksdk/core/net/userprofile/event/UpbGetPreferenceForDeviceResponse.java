/*
 * Response event typed to UserProfileGetPreferenceByDeviceIdResult; its constructor adds nothing
 * and forwards the id, JSON-RPC error and result body to UpbResponse.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.result.UserProfileGetPreferenceByDeviceIdResult;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;

public class UpbGetPreferenceForDeviceResponse extends UpbResponse<UserProfileGetPreferenceByDeviceIdResult> {

    public UpbGetPreferenceForDeviceResponse(long id, JsonRpcError error,
                                             UserProfileGetPreferenceByDeviceIdResult body) {
        super(id, error, body);
    }
}
