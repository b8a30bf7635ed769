/*
 * Gson-mapped order submission built from a shopping cart. It holds cart and po ids, line items,
 * payments, promo and referral codes, offers, finance plan, bundles, channel, purchase flow,
 * shipping, cost and rewards data. Every field is a public slot filled by Gson or caller code, and
 * nothing checks one against another. toString prints only cart id, line items, promo codes,
 * purchase flow id, cost, shipping method and payment.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The data model for an ecom order cart submission payload
 */
public class EcomOrderShoppingCartSubmissionBase {

    @SerializedName("cart_id")
    public String cartId;

    @SerializedName("po_id")
    public String poId;

    @SerializedName("shipping_type")
    public String shippingType;

    @SerializedName("line_items")
    public List<EcomOrderCompositeCartLineItem> lineItems;

    @SerializedName("payment_ex")
    public List<EcomCartPaymentExtended> paymentEx;

    @SerializedName("samsung_flex")
    public EcomSamsungFlexInfo samsungFlexInfo;

    /**
     * Gson reads "promo_codes" or "coupon_codes" into this list and writes it back as
     * "promo_codes".
     */
    @SerializedName(alternate = "coupon_codes", value = "promo_codes")
    public List<String> promoCodes;

    @SerializedName("finance_plan")
    public EcomFinancePlan appliedPlan;

    @SerializedName("bundle_info")
    public List<EcomBundleInfo> bundleInfo;

    @SerializedName("channel_info")
    public EcomChannelInfo channelInfo;

    /**
     * toString prints this under the label purchaseFlowId.
     */
    @SerializedName("purchase_flow_id")
    public EcomPurchaseFlowId ecomPurchaseFlowId;

    @SerializedName("secondary_payment")
    public EcomCartPayment secondaryPayment;

    @SerializedName("cost")
    public EcomCartPriceSummary cost;

    @SerializedName("offer_details")
    public List<EcomOfferDetails> offerDetails;

    @SerializedName("shipping_method")
    public EcomShippingMethod ecomShippingMethod;

    @SerializedName("shipping_options")
    public List<EcomShippingOptions> shippingOptions;

    @SerializedName("payment")
    public EcomCartPayment payment;

    /**
     * Not annotated, so Gson uses the field name "options".
     */
    public EcomShoppingCartOptions options;

    @SerializedName("referral_codes")
    public List<EcomReferralCode> referralCodes;

    @SerializedName("chosen_offer_list")
    public List<EcomShoppingCartOffer> chosenOfferList;


    /**
     * A primitive, so a missing key reads as false.
     */
    @SerializedName("rewards_redemption_eligible")
    public boolean rewardsRedemptionEligible;

    @SerializedName("payment_methods")
    public List<String> paymentMethods;

    @SerializedName("rewards")
    public EcomRewards rewards;

    /**
     * Read from "total_reward_points", and 0 when the key is absent.
     */
    @SerializedName("total_reward_points")
    public int totalRewardsPoints;

    /**
     * Kept as a string rather than a number.
     */
    @SerializedName("purchaseplan_incentive_total")
    public String purchasePlanIncentiveTotal;

    public EcomOrderShoppingCartSubmissionBase() {
    }

    @Override
    public String toString() {
        return "EcomOrderShoppingCartSubmissionBase{" +
                "cartId='" + cartId + '\'' +
                ", lineItems=" + lineItems +
                ", promoCodes=" + promoCodes +
                ", purchaseFlowId=" + ecomPurchaseFlowId +
                ", cost=" + cost +
                ", shippingMethod=" + ecomShippingMethod +
                ", payment=" + payment +
                '}';
    }

}
