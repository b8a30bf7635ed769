/*
 * Package-private Gson holder for a rejected coupon code and its list of reasons.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

class EcomRejectedCouponInfo {
    @SerializedName("coupon_code")
    public String couponCode;
    @SerializedName("rejection_reason")
    public List<RejectReason> rejectReasons;

    /**
     * Prints only the coupon code, for example EcomRejectedCouponInfo{couponCode='SAVE10'}.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + "couponCode='" + couponCode + '\'' + '}';
    }
}
