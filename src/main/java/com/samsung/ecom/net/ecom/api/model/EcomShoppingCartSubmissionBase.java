/*
 * Cart snapshot used for submission, built from the same model types as the full cart, plus three
 * null-tolerant checks over options and line items. hasDeliveryDates looks at the per-line-item
 * date map in options. hasHAProduct and hasSchedulableTVProduct scan lineItems and defer to each
 * item's own test. None of the checks changes state, so they can be called in any order.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomShoppingCartSubmissionBase {
    @SerializedName("purchase_flow_id")
    public EcomPurchaseFlowId ecomPurchaseFlowId;
    @SerializedName("cart_id")
    public String cartId;
    @SerializedName("line_items")
    public List<EcomCompositeCartLineItem> lineItems;
    @SerializedName("promo_codes")
    public List<String> promoCodes;
    @SerializedName("purchaseplan_incentive_total")
    public String purchasePlanIncentiveTotal;
    @SerializedName("cost")
    public EcomCartPriceSummary cost;
    @SerializedName("shipping_type")
    public String shippingType;
    @SerializedName("shipping_method")
    public EcomShippingMethod ecomShippingMethod;
    @SerializedName("payment")
    public EcomCartPayment payment;
    @SerializedName("secondary_payment")
    public EcomCartPayment secondaryPayment;
    @SerializedName("payment_ex")
    public List<EcomCartPaymentExtended> paymentEx;
    @SerializedName("rewards")
    public EcomRewards rewards;
    /**
     * Primitive int, so an absent key reads as 0.
     */
    @SerializedName("total_reward_points")
    public int totalRewardsPoints;
    @SerializedName("upgrade_info")
    public EcomShoppingCartUpgradeInfo upgradeInfo;
    @SerializedName("line_item_finance_plans")
    public List<EcomLineItemFinancePlan> lineItemFinancePlan;
    @SerializedName("payment_methods")
    public List<String> paymentMethods;
    @SerializedName("bundle_info")
    public List<EcomBundleInfo> bundleInfo;
    @SerializedName("offer_details")
    public List<EcomOfferDetails> offerDetails;
    @SerializedName("referral_codes")
    public List<EcomReferralCode> referralCodes;
    @SerializedName("channel_code")
    public String channelCode;
    @SerializedName("channel_info")
    public EcomChannelInfo channelInfo;
    @SerializedName("applicable_finance_plans")
    public List<EcomFinancePlan> applicableFinancePlans;
    @SerializedName("finance_plan")
    public EcomFinancePlan appliedPlan;
    @SerializedName("samsung_flex")
    public EcomSamsungFlexInfo samsungFlexInfo;
    @SerializedName("rewards_redemption_eligible")
    public boolean rewardsRedemptionEligible;

    /**
     * Has no annotation, so Gson uses the key options. It is null when that key is absent.
     */
    public EcomShoppingCartOptions options;

    /**
     * True only when options exists and its line item map has at least one entry. A null options,
     * a null map or an empty map all give false.
     */
    public boolean hasDeliveryDates() {
        return (this.options != null) && (this.options.lineItems != null) && !this.options.lineItems.isEmpty();
    }

    /**
     * Returns on the first matching item and skips null elements. For example, [null, an item
     * whose isHAProduct is true] gives true, and a null or empty list gives false.
     */
    public boolean hasHAProduct() {
        if (lineItems == null) return false;
        for (EcomCompositeCartLineItem ecomCartLineItem : lineItems) {
            if (ecomCartLineItem != null && ecomCartLineItem.isHAProduct()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as hasHAProduct, but each non-null item's isSchedulableTVProduct decides the
     * result.
     */
    public boolean hasSchedulableTVProduct() {
        if (lineItems == null) return false;
        for (EcomCompositeCartLineItem ecomCartLineItem : lineItems) {
            if (ecomCartLineItem != null && ecomCartLineItem.isSchedulableTVProduct()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Prints seven fields and leaves out shipping type, rewards and finance data.
     */
    @Override
    public String toString() {
        return "ShoppingCartSubmissionBase{" +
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
