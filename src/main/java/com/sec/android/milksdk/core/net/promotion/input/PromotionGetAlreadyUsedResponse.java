/*
 * Response event for the already-used check, tied to its request by originalEventId and carrying
 * one boolean in EventData.
 */
package com.sec.android.milksdk.core.net.promotion.input;

import com.sec.android.milksdk.core.platform.BaseResponseEvent;

public class PromotionGetAlreadyUsedResponse extends BaseResponseEvent {

    /**
     * Left null by the constructor, so whoever sends the response must assign it.
     */
    public EventData eventData;

    public PromotionGetAlreadyUsedResponse(Long originalEventId) {
        super(originalEventId);
    }

    public static final class EventData {
        public boolean isAlreadyUsed;
    }
}
