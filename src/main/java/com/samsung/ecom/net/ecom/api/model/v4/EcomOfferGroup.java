/*
 * Gson model of one applied offer: its coupon, group and offer ids, whether it is a bundle offer,
 * and the triggering and discounted items.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomOfferGroup {
    @SerializedName("coupon_code")
    public String couponCode;
    @SerializedName("discounted")
    public List<EcomTriggeredInfo> discountedInfos;
    @SerializedName("is_bundle_offer")
    public boolean isBuncleOffer;
    @SerializedName("group_id")
    public String groupId;
    @SerializedName("offer_id")
    public String offerId;
    @SerializedName("triggered")
    public List<EcomTriggeredInfo> triggeredInfos;
}
