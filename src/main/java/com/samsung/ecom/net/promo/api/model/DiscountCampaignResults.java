package com.samsung.ecom.net.promo.api.model;

import ra.c_2;

public class DiscountCampaignResults {

    /**
     * Only this annotation name is snake_case; the others in this class are camelCase.
     */
    @c_2("campaign_id")
    private String campaignId;

    /**
     * Begin and end dates stay unparsed Strings, and no ordering between them is checked.
     */
    @c_2("campaignBeginDate")
    private String campaignBeginDate;

    @c_2("campaignEndDate")
    private String campaignEndDate;

    @c_2("campaignDetails")
    private DiscountCampaignDetails details;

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
