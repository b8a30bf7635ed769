package com.sec.android.milksdk.core.net.promotion.event;

import com.sec.android.milksdk.core.platform.BaseEvent;

/**
 * Tells the app's promotion badge to clear its count of new promotions.
 */
public class PromotionNewItemCountClear extends BaseEvent {
}
