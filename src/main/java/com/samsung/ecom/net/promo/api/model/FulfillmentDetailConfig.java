/*
 * Gson maps a fulfillment configuration onto public fields, which getters also expose. The
 * configuration holds a header, a grouped option family, a list of grouped SKUs and an optional
 * promo code.
 */
package com.samsung.ecom.net.promo.api.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class FulfillmentDetailConfig {

    @SerializedName("header")
    public String mHeader;

    @SerializedName("groupFamilyOptions")
    public FulfillmentConfigGroupFamilyOptions mFulfillmentConfigGroupFamilyOptions;

    @SerializedName("groupedSkus")
    public ArrayList<String> mGroupedSkus;

    /**
     * Primitive boolean, so a missing "isPromoCode" key reads as false. The flag is read
     * independently of whether promoCode itself is set.
     */
    @SerializedName("isPromoCode")
    public boolean mIsPromoCode;

    @SerializedName("promoCode")
    public String mPromoCode;


    public FulfillmentConfigGroupFamilyOptions getFullfillmentConfigGroupFamilyOptions() {
        return mFulfillmentConfigGroupFamilyOptions;
    }

    public ArrayList<String> getGroupedSkus() {
        return mGroupedSkus;
    }

    public String getHeader() {
        return mHeader;
    }

    public boolean isPromoCode() {
        return mIsPromoCode;
    }

    /**
     * Unlike the other accessors, this one has no get prefix. It can return null even when
     * isPromoCode() is true.
     */
    public String promoCode() {
        return mPromoCode;
    }
}
