/*
 * Wraps the list of campaign results found under the JSON key "result". It is built either by Gson
 * or through its constructor and read through one getter.
 */
package com.samsung.ecom.net.promo.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DiscountCampaignResponse {

    @SerializedName("result")
    private List<DiscountCampaignResults> result;

    /**
     * Stores the list reference as given, so later changes to the caller's list show through
     * getResult().
     */
    public DiscountCampaignResponse(List<DiscountCampaignResults> result){
        this.result = result;
    }

    public List<DiscountCampaignResults> getResult() {
        return result;
    }
}
