/*
 * One coupon's discount: the coupon code, its amount as EcomCurrency and an offer type, with value
 * equality and a copy constructor.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class EcomCouponDiscount {

    @SerializedName("coupon_code")
    public String couponCode;

    @SerializedName("discount")
    public EcomCurrency discount;

    @SerializedName("offer_type")
    public String offerType;

    public EcomCouponDiscount() {
    }

    /**
     * Equal when all three fields match, with discount compared through EcomCurrency.equals;
     * hashCode uses the same three fields, so equal objects hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EcomCouponDiscount that = (EcomCouponDiscount) o;
        return Objects.equals(couponCode, that.couponCode) &&
                Objects.equals(discount, that.discount) &&
                Objects.equals(offerType, that.offerType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(couponCode, discount, offerType);
    }

    /**
     * Assigns the fields by reference, so the copy shares the same EcomCurrency object; a null
     * argument throws NullPointerException.
     */
    public EcomCouponDiscount(EcomCouponDiscount couponDiscount) {
        this.couponCode = couponDiscount.couponCode;
        this.discount = couponDiscount.discount;
        this.offerType = couponDiscount.offerType;
    }
}
