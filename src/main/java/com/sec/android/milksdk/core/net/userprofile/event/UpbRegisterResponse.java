/*
 * Response event typed to UserProfileCreateProfileResult, forwarding id, JSON-RPC error and body
 * to the UpbResponse constructor.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.result.UserProfileCreateProfileResult;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;

public class UpbRegisterResponse extends UpbResponse<UserProfileCreateProfileResult>{

	public UpbRegisterResponse(long id, JsonRpcError error, UserProfileCreateProfileResult body) {
		super(id, error, body);
	}

}
