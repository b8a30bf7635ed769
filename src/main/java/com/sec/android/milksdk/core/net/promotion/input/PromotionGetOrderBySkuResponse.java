/*
 * Response event for the orders-by-SKU lookup, tied to its request by originalEventId; EventData
 * maps each SKU string to a SkuMap.
 */
package com.sec.android.milksdk.core.net.promotion.input;

import com.sec.android.milksdk.core.net.promotion.model.SkuMap;
import com.sec.android.milksdk.core.platform.BaseResponseEvent;

import java.util.HashMap;

public class PromotionGetOrderBySkuResponse extends BaseResponseEvent {

    /**
     * Left null by the constructor, so whoever sends the response must assign it.
     */
    public EventData eventData;

    public PromotionGetOrderBySkuResponse(Long originalEventId) {
        super(originalEventId);
    }

    public static final class EventData {
        public HashMap<String, SkuMap> skuToOrders;
    }
}
