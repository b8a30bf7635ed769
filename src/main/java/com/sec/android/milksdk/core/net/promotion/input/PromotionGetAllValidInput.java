/*
 * Input for fetching all valid promotions, holding one flag that says whether a refresh is forced.
 */
package com.sec.android.milksdk.core.net.promotion.input;

import com.sec.android.milksdk.core.net.promotion.base.PromotionInput;

public class PromotionGetAllValidInput extends PromotionInput<Void> {

    /**
     * Defaults to true, so the no-argument constructor always requests a forced refresh.
     */
    private boolean forceRefresh = true;

    public PromotionGetAllValidInput() {
        super(null);
    }

    public PromotionGetAllValidInput(boolean forceRefresh) {
        super(null);
        this.forceRefresh = forceRefresh;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }
}
