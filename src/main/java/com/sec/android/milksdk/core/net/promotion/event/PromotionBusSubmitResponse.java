package com.sec.android.milksdk.core.net.promotion.event;

import com.samsung.ecom.net.promo.api.model.PromoPostResponseModel;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.promotion.base.PromotionBusResponse;

/**
 * The answer to a promotion submission: the server's, or the SDK's own failure code when the
 * submission was not sent.
 */
public class PromotionBusSubmitResponse extends PromotionBusResponse<PromoPostResponseModel> {

    public PromotionBusSubmitResponse(long id, RetroResponseCode code, PromoPostResponseModel result) {
        super(id, code, result);
    }

    public PromotionBusSubmitResponse(long id, int code, PromoPostResponseModel result) {
        super(id, new RetroResponseCode(code, null), result);
    }
}
