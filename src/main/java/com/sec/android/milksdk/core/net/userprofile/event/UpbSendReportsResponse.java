/*
 * Response event typed to UserProfileSendReportsResult, forwarding id, JSON-RPC error and body to
 * the UpbResponse constructor.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.result.UserProfileSendReportsResult;
import com.samsung.ecom.net.util.retro.jsonrpc.model.JsonRpcError;

public class UpbSendReportsResponse extends UpbResponse<UserProfileSendReportsResult> {

	public UpbSendReportsResponse(long id, JsonRpcError error, UserProfileSendReportsResult body) {
		super(id, error, body);
	}
}
