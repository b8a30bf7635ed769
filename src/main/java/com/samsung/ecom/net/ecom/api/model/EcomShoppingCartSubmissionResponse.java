/*
 * Models the response to a cart submission as read by Gson. It adds shipping and store info, an
 * applied discount campaign id, a typed status and an external order id to the fields inherited
 * from EcomShoppingCartSubmissionBase. getReferralCodes reduces the inherited referral code
 * objects to their plain code strings.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils2;

import com.google.gson.annotations.SerializedName;

public class EcomShoppingCartSubmissionResponse extends EcomShoppingCartSubmissionBase {

    @SerializedName("shipping_info")
    public EcomShippingInfoPayload shippingInfo;

    @SerializedName("discountcampaign_applied")
    public String discountCampaignId;

    /**
     * Typed as the nested enum, so only Active, InActive or Archived map to a constant; for any
     * other text, Gson's default enum handling leaves this field null.
     */
    @SerializedName("status")
    public Status status;

    @SerializedName("store_info")
    public EcomStoreInfo storeInfo;

    @SerializedName("external_order_id")
    public String externalOrderId;

    public EcomShoppingCartSubmissionResponse() {
    }

    /**
     * Returns a new list, empty when referralCodes is null. It holds, in list order, the code of
     * each non-null entry that StringUtils2.isEmpty does not flag.
     */
    public ArrayList<String> getReferralCodes(){
        ArrayList<String> referralCodes = new ArrayList<>();
       List< EcomReferralCode> orderReferralCodes = this.referralCodes;
        if (orderReferralCodes != null){
            for (EcomReferralCode referralCode: orderReferralCodes){
                if (referralCode != null){
                    if (!StringUtils2.isEmpty(referralCode.code)){
                        referralCodes.add(referralCode.code);
                    }
                }
            }
        }
    return referralCodes;
    }

    @Override
    public String toString() {
        return "ShoppingCartSubmissionResponse{" +
                "shippingInfo=" + shippingInfo +
                ", status=" + status +
                ", externalOrderId='" + externalOrderId + '\'' +
                " " + super.toString() +
                '}';
    }

    public enum Status {
        @SerializedName("Active")
        ACTIVE,
        @SerializedName("InActive")
        INACTIVE,
        @SerializedName("Archived")
        ARCHIVED,
    }


}
