/*
 * Typed response for the resubmission call. The visitor builds it from the input id, the call's
 * code and the resubmit result.
 */
package com.sec.android.milksdk.core.net.prizelogic.event;

import com.samsung.ecom.net.promo.api.model.PromoResubmitResponseModel;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.prizelogic.base.PrizeBusResponse;

public class PrizeBusResubmitPostResponse extends PrizeBusResponse<PromoResubmitResponseModel> {

    public PrizeBusResubmitPostResponse(long id, RetroResponseCode code, PromoResubmitResponseModel result) {
        super(id, code, result);
    }
}
