package com.sec.android.milksdk.core.net.promotion.base;

import com.samsung.ecomm.api.krypton.model.KryptonPromotionItem;
import com.sec.android.milksdk.core.net.krypton.event.KryptonPromotionRequestEvent;
import com.sec.android.milksdk.core.net.krypton.event.KryptonPromotionResponseEvent;
import com.sec.android.milksdk.core.net.util.bus.BusVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * A promotion step that needs the promotion list from krypton. The last list received is reused;
 * a forced refresh (or none received yet) asks krypton again, and the step waits in a queue that
 * the next krypton promotion response empties.
 */
public abstract class PromotionKryptonParamHandler<InputType extends PromotionInput<?>>
        extends VisitorInputParamHandler<InputType, KryptonPromotionResponseEvent> {

    private static final List<PromotionKryptonParamHandler<?>> sQueue = new ArrayList<>();
    private static KryptonPromotionResponseEvent sLastResponse;

    private boolean mForceRefresh;

    public PromotionKryptonParamHandler(BusVisitor visitor, InputType input) {
        super(visitor, input);
    }

    protected void setForceRefresh() {
        mForceRefresh = true;
    }

    public boolean execute() {
        KryptonPromotionResponseEvent last;
        synchronized (sQueue) {
            last = sLastResponse;
            if (mForceRefresh || last == null) {
                sQueue.add(this);
                last = null;
            }
        }
        if (last != null) {
            return handle(last);
        }
        mVisitor.getEventProcessor().post(new KryptonPromotionRequestEvent(null));
        return true;
    }

    /** Keeps the response and hands it to every waiting step. */
    public static void processQueue(KryptonPromotionResponseEvent event) {
        List<PromotionKryptonParamHandler<?>> waiting;
        synchronized (sQueue) {
            sLastResponse = event;
            waiting = new ArrayList<>(sQueue);
            sQueue.clear();
        }
        for (PromotionKryptonParamHandler<?> handler : waiting) {
            handler.handle(event);
        }
    }

    /** the promotion with the id, or null */
    protected static KryptonPromotionItem getPromo(List<KryptonPromotionItem> promotions, String promoId) {
        if (promotions != null && promoId != null) {
            for (KryptonPromotionItem promotion : promotions) {
                if (promotion != null && promoId.equals(promotion.getPromoId())) {
                    return promotion;
                }
            }
        }
        return null;
    }
}
