/*
 * Bus request event carrying a list of SKUs for an orders-by-SKU lookup, wrapped in a public
 * EventData holder.
 */
package com.sec.android.milksdk.core.net.promotion.input;

import com.sec.android.milksdk.core.platform.BaseRequestEvent;

import java.util.List;

public class PromotionGetOrderBySkuRequest extends BaseRequestEvent {

    public EventData eventData;

    public PromotionGetOrderBySkuRequest(EventData eventData) {
        this.eventData = eventData;
    }

    /**
     * Wraps the SKU list in a new EventData; the list is stored by reference, not copied.
     */
    public PromotionGetOrderBySkuRequest(List<String> skus) {
        this.eventData = new EventData();
        this.eventData.skus = skus;
    }

    public static final class EventData {
        public List<String> skus;
    }
}
