/*
 * Gson-mapped cancellation details for one or more line items. It holds the cancelled and
 * remaining quantities, rejection code, reason and author, refund details and flags.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomRefundDetails;
import com.samsung.ecom.net.util.retro.gson.Optional;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A class representing cancellation details for one or more line-items.
 */

public class EcomOrderCancelPayload
{

    /**
     * Number accepts any numeric form in the JSON and is null when the key is absent.
     */
    @SerializedName("cancelled_quantity")
    public Number mCancelledQuantity;

    @SerializedName("cancellation_date")
    public String mCancellationDate;

    @SerializedName("remaining_quantity")
    public Number mRemainingQuantity;

    @SerializedName("rejection_code")
    public String mRejectionCode;

    /**
     * A primitive boolean, so an absent check_for_discount reads as false. The boxed isSuper stays
     * null instead.
     */
    @SerializedName("check_for_discount")
    public boolean mCheckForDiscount;

    @SerializedName("line_item_ids")
    public List<String> mLineItemIds;

    /**
     * Carries the project's Optional annotation from the retro gson utilities.
     */
    @Optional
    @SerializedName("rejection_reason")
    public String mRejectionReason;

    @SerializedName("refund_details")
    public List<EcomRefundDetails> refundDetails;

    @SerializedName("is_super")
    public Boolean isSuper;

    @SerializedName("rejected_by")
    public String rejectedBy;

    /**
     * Prints only the rejection code and reason, the cancellation date and the two quantities
     * under the OrderContainer label. Line ids, refund details, isSuper, rejectedBy and the
     * discount flag are left out.
     */
    @Override
    public String toString()
    {
        return "OrderContainer{"+
                ", mRejectionCode='" + mRejectionCode + '\'' +
                ", mRejectionReason='" + mRejectionReason + '\'' +
                ", mCancellationDate='" +  mCancellationDate + '\'' +
                ", mCancelledQuantity='" + mCancelledQuantity + '\'' +
                ", mRemainingQuantity='" +  mRemainingQuantity +
                '}';
    }
}
