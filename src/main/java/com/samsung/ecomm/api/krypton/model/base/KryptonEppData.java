package com.samsung.ecomm.api.krypton.model.base;

import util.StringUtils2;

import com.google.gson.annotations.SerializedName;

public class KryptonEppData {

    @SerializedName("purchase_plan_id") public String purchasePlanId;
    @SerializedName("target_mkt_id") public String targetMarketingId;
    @SerializedName("target_mkt_name") public String targetMarketingName;
    @SerializedName("purchase_plan_image_url") public String purchasePlanImageUrl;

    /**
     * Overwrites all four fields from the given instance, nulls included. The argument must not be
     * null.
     */
    public void copyFrom(KryptonEppData kryptonEppData) {
        purchasePlanId = kryptonEppData.purchasePlanId;
        targetMarketingId = kryptonEppData.targetMarketingId;
        targetMarketingName = kryptonEppData.targetMarketingName;
        purchasePlanImageUrl = kryptonEppData.purchasePlanImageUrl;
    }

    /**
     * If there is at least a purchase plan id then we can assume this product/variation can be
     * purchased through EPP.
     * @return true, if this product is eligible for EPP.  Otherwise, false.
     */
    public boolean isEppEligible() {
        // Only purchasePlanId is checked. A null or empty id means not eligible, whatever the
        // other three fields hold.
        return (!StringUtils2.isEmpty(purchasePlanId));
    }

}
