/*
 * A response with no payload. Because Void has no instances, the result passed upward can only be
 * null.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbSetupPlanResponse extends EcbResponse<Void> {
	public EcbSetupPlanResponse(long reqId, RetroResponseCode responseCode, Void resultV3) {
        super(reqId, responseCode, resultV3);
    }
}
