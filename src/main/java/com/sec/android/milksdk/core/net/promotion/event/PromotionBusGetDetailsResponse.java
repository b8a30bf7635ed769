package com.sec.android.milksdk.core.net.promotion.event;

import com.samsung.ecomm.api.krypton.model.KryptonPromotionItem;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.promotion.base.PromotionBusResponse;

/**
 * One promotion, or null when it is not among the valid ones.
 */
public class PromotionBusGetDetailsResponse extends PromotionBusResponse<KryptonPromotionItem> {

    public PromotionBusGetDetailsResponse(long id, RetroResponseCode code, KryptonPromotionItem result) {
        super(id, code, result);
    }
}
