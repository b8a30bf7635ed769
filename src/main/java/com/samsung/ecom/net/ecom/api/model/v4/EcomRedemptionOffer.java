/*
 * A redemption offer's id, name, start and end dates, current redemption count and limit; the
 * count is a String like the limit's maximum, so comparing the two needs parsing.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomRedemptionOffer {
    @SerializedName("end_date")
    public String endDate;
    @SerializedName("offer_id")
    public String offerId;
    @SerializedName("offer_name")
    public String offerName;
    @SerializedName("redemption_count")
    public String redemptionCount;
    @SerializedName("redemption_limit")
    public EcomRedemptionLimit redemptionLimit;
    @SerializedName("start_date")
    public String startDate;
}
