/*
 * Groups a line item's rewards into one redemption entry and a list of accrual splits.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EcomCartLineItemRewardsInfo {

    @SerializedName("redemption")
    public EcomRewardsInfoBase redemption;

    @SerializedName("accrual")
    public List<EcomBaseSplit> accrual;
}
