/*
 * Input for fetching promotion submission details, carrying one final flag that asks for a forced
 * status update.
 */
package com.sec.android.milksdk.core.net.promotion.input;

import com.sec.android.milksdk.core.net.promotion.base.PromotionInput;

public class PromotionGetSubmissionDetailsInput extends PromotionInput<Void> {

    private final boolean mIsForceUpdateStatus;

    /**
     * Delegates to the flag constructor with false, so a plain request does not force a status
     * update.
     */
    public PromotionGetSubmissionDetailsInput() {
        this(false);
    }

    public boolean isForceUpdateStatus() {
        return mIsForceUpdateStatus;
    }

    public PromotionGetSubmissionDetailsInput(boolean isForceUpdateStatus) {
        super(null);
        this.mIsForceUpdateStatus = isForceUpdateStatus;
    }

    @Override
    public String toString() {
        return "PromotionGetSubmissionDetailsInput{" +
                ", mIsForceUpdateStatus=" + mIsForceUpdateStatus +
                '}';
    }
}
