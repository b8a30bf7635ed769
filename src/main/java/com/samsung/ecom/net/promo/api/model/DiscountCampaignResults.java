/*
 * Holds one discount campaign: its id, its begin and end dates as unparsed strings, and its
 * DiscountCampaignDetails. The values are set through the constructor or by Gson, and read only
 * through getters.
 */
package com.samsung.ecom.net.promo.api.model;

import com.google.gson.annotations.SerializedName;

public class DiscountCampaignResults {

    @SerializedName("campaign_id")
    private String campaignId;

    /**
     * These keys are camelCase while "campaign_id" is snake_case, and Gson matches each exactly as
     * written.
     */
    @SerializedName("campaignBeginDate")
    private String campaignBeginDate;

    @SerializedName("campaignEndDate")
    private String campaignEndDate;

    /**
     * The JSON key "campaignDetails" fills the field named details, which getCampaignDetails()
     * returns.
     */
    @SerializedName("campaignDetails")
    private DiscountCampaignDetails details;

    /**
     * Stores all four values unchanged. Dates are not checked or parsed here, so their format and
     * order rest with the caller.
     */
    public DiscountCampaignResults(String campaignId, String campaignBeginDate, String campaignEndDate,
                                   DiscountCampaignDetails details){
        this.campaignId = campaignId;
        this.campaignBeginDate = campaignBeginDate;
        this.campaignEndDate = campaignEndDate;
        this.details = details;
    }

    public String getCampaignBeginDate() {
        return campaignBeginDate;
    }

    public DiscountCampaignDetails getCampaignDetails() {
        return details;
    }

    public String getCampaignEndDate() {
        return campaignEndDate;
    }

    public String getCampaignId() {
        return campaignId;
    }
}
