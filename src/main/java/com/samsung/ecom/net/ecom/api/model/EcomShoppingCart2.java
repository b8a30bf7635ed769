/*
 * Gson model of a full cart as the API returns it: line items, codes, cost, shipping, payments,
 * rewards, finance plans, offers, channel, currency and store data. Fields are public and Gson
 * fills them directly, so no invariants are enforced and any object field may be null when its key
 * is missing. Primitive fields instead default to false or 0, so a missing flag reads the same as
 * an explicit false. toString reports a subset of the fields for logging.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.radon.api.model.RadonCartCurrencyConversionInfo;
import com.samsung.ecom.net.radon.api.model.RadonCartProviderInfo;
import com.samsung.ecom.net.radon.api.model.RadonCartUserAlert;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomShoppingCart2 {

    @SerializedName("cart_id")
    public String cartId;
    @SerializedName("po_id")
    public String poId;
    @SerializedName("line_items")
    public List<EcomCompositeCartLineItem> lineItems;
    /**
     * Gson reads either promo_codes or coupon_codes into this list, but always writes promo_codes.
     */
    @SerializedName(value = "promo_codes",alternate = "coupon_codes")
    public List<String> promoCodes;
    @SerializedName("cost")
    public EcomCartPriceSummary cost;
    @SerializedName("shipping_info")
    public EcomShippingInfo shippingInfo;
    @SerializedName("shipping_method")
    public EcomShippingMethod ecomShippingMethod;
    @SerializedName("shipping_options")
    public List<EcomShippingOptions> shippingOptions;
    @SerializedName("payment")
    public EcomCartPayment payment;
    @SerializedName("secondary_payment")
    public EcomCartPayment secondaryPayment;
    @SerializedName("secondary_address")
    public EcomShippingInfo secondaryAddress;
    @SerializedName("payment_ex")
    public List<EcomCartPaymentExtended> paymentEx;
    @SerializedName("status")
    public Status status;
    @SerializedName("rewards")
    public EcomRewards rewards;
    /**
     * Primitive int, so a missing key reads as 0 rather than null.
     */
    @SerializedName("total_reward_points")
    public int totalRewardsPoints;
    @SerializedName("discountcampaign_applied")
    public String discountCampaignId;
    @SerializedName("upgrade_info")
    public EcomShoppingCartUpgradeInfo upgradeInfo;
    @SerializedName("is_sup_cart")
    public boolean isSupCart;
    @SerializedName("user_alerts")
    public RadonCartUserAlert userAlert;
    @SerializedName("line_item_finance_plans")
    public List<EcomLineItemFinancePlan> lineItemFinancePlan;

    @SerializedName("finance_plan")
    public EcomFinancePlan appliedPlan;

    @SerializedName("provider_info")
    public RadonCartProviderInfo providerInfo;
    @SerializedName("payment_methods")
    public List<String> paymentMethod;
    /**
     * Typed as Object, so Gson builds generic maps, lists and primitives from this JSON value
     * instead of a model class.
     */
    @SerializedName("radon_data")
    public Object radonData;

    @SerializedName("bundle_info")
    public List<EcomBundleInfo> bundleInfo;
    @SerializedName("offer_details")
    public List<EcomOfferDetails> offerDetails;
    @SerializedName("chosen_offer_list")
    public List<EcomShoppingCartOffer> chosenOfferList;

    @SerializedName("schema_version")
    public String schemaVersion;

    @SerializedName("referral_codes")
    public List<EcomReferralCode> referralCodes;

    @SerializedName("upgraded_from_order_id")
    public String upgradedFromOrderId;

    @SerializedName("channel_code")
    public String channelCode;

    @SerializedName("channel_info")
    public EcomChannelInfo channelInfo;

    @SerializedName("applicable_finance_plans")
    public List<EcomFinancePlan> applicableFinancePlans;

    @SerializedName("currency")
    public RadonCartCurrencyConversionInfo currencyConversionInfo;

    @SerializedName("purchase_flow_id")
    public EcomPurchaseFlowId ecomPurchaseFlowId;

    @SerializedName("samsung_flex")
    public EcomSamsungFlexInfo samsungFlexInfo;

    @SerializedName("rewards_redemption_eligible")
    public boolean rewardsRedemptionEligible;

    @SerializedName("applicable_payment_methods")
    public List<String> applicablePaymentMethods;

    public EcomShoppingCartOptions options;

    @SerializedName("store_info")
    public EcomStoreInfo storeInfo;

    /**
     * The JSON values Active, InActive and Archived map to these constants. Gson's enum adapter
     * leaves status null for any other string.
     */
    public enum Status {
        @SerializedName("Active")
        ACTIVE,
        @SerializedName("InActive")
        INACTIVE,
        @SerializedName("Archived")
        ARCHIVED
    }

    /**
     * Uses the runtime simple class name, so a subclass instance prints under its own name. Only
     * nine fields are included.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "cartId='" + cartId + '\'' +
                ", lineItems=" + lineItems +
                ", promoCodes=" + promoCodes +
                ", purchaseFlowId=" + ecomPurchaseFlowId +
                ", cost=" + cost +
                ", shippingInfo=" + shippingInfo +
                ", shippingMethod=" + ecomShippingMethod +
                ", payment=" + payment +
                ", rewardsRedemptionEligible=" + rewardsRedemptionEligible +
                '}';
    }

}
