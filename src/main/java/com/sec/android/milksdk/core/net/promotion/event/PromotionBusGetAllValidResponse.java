/*
 * Carries the valid krypton promotions back over the bus as one list, typed so subscribers can
 * listen for just this answer.
 */
package com.sec.android.milksdk.core.net.promotion.event;

import com.samsung.ecomm.api.krypton.model.KryptonPromotionItem;
import com.samsung.ecom.net.util.retro.model.RetroResponseCode;
import com.sec.android.milksdk.core.net.promotion.base.PromotionBusResponse;

import java.util.List;

/**
 * The promotions currently valid.
 */
public class PromotionBusGetAllValidResponse extends PromotionBusResponse<List<KryptonPromotionItem>> {

    /**
     * The id ties the list to its request's input.
     */
    public PromotionBusGetAllValidResponse(long id, RetroResponseCode code, List<KryptonPromotionItem> result) {
        super(id, code, result);
    }
}
