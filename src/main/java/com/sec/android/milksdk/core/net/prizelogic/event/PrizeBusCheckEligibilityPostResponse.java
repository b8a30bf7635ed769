/*
 * Typed response for the device eligibility call. PrizeLogicVisitor fills it with the input id,
 * the call's code and its result, and the base class stores them.
 */
package com.sec.android.milksdk.core.net.prizelogic.event;

import com.samsung.ecom.net.promo.api.model.PromoDeviceEligibilityResponse;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.prizelogic.base.PrizeBusResponse;

public class PrizeBusCheckEligibilityPostResponse extends PrizeBusResponse<PromoDeviceEligibilityResponse> {

    public PrizeBusCheckEligibilityPostResponse(long id, RetroResponseCode code, PromoDeviceEligibilityResponse result) {

        super(id, code, result);
    }
}
