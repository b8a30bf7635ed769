/*
 * Holds one promotion entry: its program entry status, claim time in milliseconds, the server's
 * post response, the submitted answers and the promotion's questions, all fixed at construction,
 * plus one mutable changed flag. The two synchronized flag methods swap that flag, push the new
 * value to PromotionGetSubmissionDetailsStatusResponseHandler under the status's promo id, and
 * return the old value, so the handler's record follows every change made through them.
 */
package com.sec.android.milksdk.core.net.promotion.model;

import com.samsung.ecom.net.promo.api.model.PromoPostResponseModel;
import com.samsung.ecom.net.promo.api.model.PromoProgramEntryStatus;
import com.samsung.ecomm.api.krypton.model.KryptonPromotionItem;
import com.sec.android.milksdk.core.net.prizelogic.input.PrizeLogicRegisterPostInput;
import com.sec.android.milksdk.core.net.promotion.handler.PromotionGetSubmissionDetailsStatusResponseHandler;

@SuppressWarnings("unused")
public class PromotionSubmission
{
    private final PrizeLogicRegisterPostInput mAnswers;
    private final Long mClaimDateMs;
    private final KryptonPromotionItem mQuestions;
    private final PromoProgramEntryStatus mStatus;
    private final PromoPostResponseModel mOriginalResult;
    /**
     * Not final, and may be null if the constructor was given null and no flag method has run yet;
     * isStatusChanged reads it without synchronization.
     */
    private Boolean mIsStatusChanged = null;

    public PromotionSubmission(Boolean isChanged, PromoProgramEntryStatus status, Long registerDateMs, PromoPostResponseModel originalResult, PrizeLogicRegisterPostInput answers, KryptonPromotionItem questions)
    {
        this.mIsStatusChanged = isChanged;
        this.mStatus = status;
        this.mClaimDateMs = registerDateMs;
        this.mOriginalResult = originalResult;
        this.mAnswers = answers;
        this.mQuestions = questions;
    }

    /**
     * Returns the prior flag and leaves it false: if it was true, the first call returns true and
     * a second call returns false. mStatus must be non-null, since its promo id is read.
     */
    public synchronized Boolean clearIsStatusChanged()
    {
        Boolean tRsp = this.mIsStatusChanged;

        this.mIsStatusChanged = false;
        PromotionGetSubmissionDetailsStatusResponseHandler.setIsStatusChanged(this.mStatus.getPromoId(), this.mIsStatusChanged);

        return tRsp;
    }

    public PrizeLogicRegisterPostInput getAnswers()
    {
        return this.mAnswers;
    }

    public Long getClaimDateMs()
    {
        return this.mClaimDateMs;
    }

    public PromoPostResponseModel getOriginalResult()
    {
        return this.mOriginalResult;
    }

    public KryptonPromotionItem getQuestions()
    {
        return this.mQuestions;
    }

    public PromoProgramEntryStatus getStatus()
    {
        return this.mStatus;
    }

    public Boolean isStatusChanged()
    {
        return this.mIsStatusChanged;
    }

    /**
     * Mirror of clearIsStatusChanged that sets true instead; a result of false or null means this
     * call made the change.
     */
    public synchronized Boolean setIsStatusChanged()
    {
        Boolean tRsp = this.mIsStatusChanged;

        this.mIsStatusChanged = true;
        PromotionGetSubmissionDetailsStatusResponseHandler.setIsStatusChanged(this.mStatus.getPromoId(), this.mIsStatusChanged);

        return tRsp;
    }

    @Override
    public String toString()
    {
        return "PromotionSubmission{" +
            "mIsStatusChanged=" + this.mIsStatusChanged +
            ", mStatus=" + this.mStatus +
            ", mClaimDataMs=" + this.mClaimDateMs +
            ", mOriginalResult=" + this.mOriginalResult +
            ", mAnswers=" + this.mAnswers +
            ", mQuestions=" + this.mQuestions +
            "}";
    }
}
