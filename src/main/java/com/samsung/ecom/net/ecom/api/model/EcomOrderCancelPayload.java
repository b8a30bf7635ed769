package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomRefundDetails;
import com.samsung.ecom.net.util.retro.gson.Optional;

import java.util.List;

import ra.c_2;

/**
 * A class representing cancellation details for one or more line-items.
 */

public class EcomOrderCancelPayload
{

    /**
     * Quantities are boxed Numbers and may be null; check before calling intValue().
     */
    @c_2("cancelled_quantity")
    public Number mCancelledQuantity;

    @c_2("cancellation_date")
    public String mCancellationDate;

    @c_2("remaining_quantity")
    public Number mRemainingQuantity;

    @c_2("rejection_code")
    public String mRejectionCode;

    /**
     * Primitive, so it reads false when unset, while isSuper below is boxed and can be null.
     */
    @c_2("check_for_discount")
    public boolean mCheckForDiscount;

    @c_2("line_item_ids")
    public List<String> mLineItemIds;

    @Optional
    @c_2("rejection_reason")
    public String mRejectionReason;

    @c_2("refund_details")
    public List<EcomRefundDetails> refundDetails;

    @c_2("is_super")
    public Boolean isSuper;

    @c_2("rejected_by")
    public String rejectedBy;

    /**
     * Prints only the rejection, date and quantity fields. Line item ids, refund details, isSuper
     * and rejectedBy are left out.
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
