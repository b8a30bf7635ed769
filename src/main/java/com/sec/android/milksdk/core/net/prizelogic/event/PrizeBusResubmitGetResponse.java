/*
 * Typed response whose result is the promo GET response model, the same result type as the
 * register GET response.
 */
package com.sec.android.milksdk.core.net.prizelogic.event;

import com.samsung.ecom.net.promo.api.model.PromoGetResponseModel;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.prizelogic.base.PrizeBusResponse;

public class PrizeBusResubmitGetResponse extends PrizeBusResponse<PromoGetResponseModel> {

    public PrizeBusResubmitGetResponse(long id, RetroResponseCode code, PromoGetResponseModel result) {
        super(id, code, result);
    }
}
