/*
 * Typed response for the skin eligibility call. The visitor passes it the input id, the call's
 * code and its result, which the base class keeps.
 */
package com.sec.android.milksdk.core.net.prizelogic.event;

import com.samsung.ecom.net.promo.api.model.PromoSkinEligibilityResponse;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.prizelogic.base.PrizeBusResponse;

public class PrizeBusCheckSkinEligibilityPostResponse extends PrizeBusResponse<PromoSkinEligibilityResponse> {

    public PrizeBusCheckSkinEligibilityPostResponse(long id, RetroResponseCode code, PromoSkinEligibilityResponse result) {

        super(id, code, result);
    }
}
