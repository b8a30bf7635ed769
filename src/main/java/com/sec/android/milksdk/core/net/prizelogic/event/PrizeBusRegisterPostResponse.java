/*
 * Typed response for the registration call. The visitor builds it from the input id, the call's
 * code and the promo POST result.
 */
package com.sec.android.milksdk.core.net.prizelogic.event;

import com.samsung.ecom.net.promo.api.model.PromoPostResponseModel;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.prizelogic.base.PrizeBusResponse;

public class PrizeBusRegisterPostResponse extends PrizeBusResponse<PromoPostResponseModel> {

    public PrizeBusRegisterPostResponse(long id, RetroResponseCode code, PromoPostResponseModel result) {
        super(id, code, result);
    }
}
