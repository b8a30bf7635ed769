package com.samsung.ecom.net.promo.api.model;

import java.util.ArrayList;

import ra.c_2;

public class FulfillmentDetailConfig {

    @c_2("header")
    public String mHeader;

    @c_2("groupFamilyOptions")
    public FulfillmentConfigGroupFamilyOptions mFulfillmentConfigGroupFamilyOptions;

    @c_2("groupedSkus")
    public ArrayList<String> mGroupedSkus;

    /**
     * Primitive boolean, so an unset flag reads as false.
     */
    @c_2("isPromoCode")
    public boolean mIsPromoCode;

    @c_2("promoCode")
    public String mPromoCode;


    /**
     * This getter spells Fullfillment with a double l, unlike the field it returns.
     */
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
     * This getter has no get prefix, unlike its neighbours in this class.
     */
    public String promoCode() {
        return mPromoCode;
    }
}
