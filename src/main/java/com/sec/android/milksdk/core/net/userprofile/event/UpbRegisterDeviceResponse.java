/*
 * Response event typed to UserProfileRegisterDeviceResult, forwarding its id, JSON-RPC error and
 * body to the UpbResponse constructor.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.result.UserProfileRegisterDeviceResult;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;

public class UpbRegisterDeviceResponse extends UpbResponse<UserProfileRegisterDeviceResult>{

	public UpbRegisterDeviceResponse(long id, JsonRpcError error, UserProfileRegisterDeviceResult body) {
		super(id, error, body);
	}
}
