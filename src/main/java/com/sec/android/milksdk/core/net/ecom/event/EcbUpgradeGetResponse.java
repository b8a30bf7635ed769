/*
 * A response event carrying an EcomUpgradeInfoPayload; the constructor hands the request id,
 * response code and payload to EcbResponse.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import com.samsung.ecom.net.ecom.api.model.EcomUpgradeInfoPayload;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

public class EcbUpgradeGetResponse extends EcbResponse<EcomUpgradeInfoPayload> {
	public EcbUpgradeGetResponse(long reqId, RetroResponseCode responseCode, EcomUpgradeInfoPayload upgradeInfoPayload) {
        super(reqId, responseCode, upgradeInfoPayload);
    }
}
