/*
 * Carries the same order fields as EcomShoppingCartSubmissionPayload, read by Gson, except that
 * returns arrives as a keyed map of search-specific return records rather than as a list.
 * getEcomShoppingCartSubmissionPayload converts this object into that payload type. The conversion
 * assigns references rather than cloning them, so both objects share every map, list and nested
 * object. The one exception is returns, which is rebuilt as a new list of converted records.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import com.google.gson.annotations.SerializedName;

public class EcomShoppingCartSubmissionPayloadSearch extends EcomOrderShoppingCartSubmissionBase {

    @SerializedName("browser")
    public String browser;

    @SerializedName("carrier_info")
    public HashMap<String,EcomLineItemCarrierInfo> carrier_info;

    @SerializedName("client_type")
    public String clientType;

    @SerializedName("cancellation")
    public HashMap<String, EcomOrderLineItemCancellationInfo> cancellation;

    @SerializedName("device_type")
    public String deviceType;

    @SerializedName("guest_id")
    public String guestId;

    @SerializedName("id")
    public String id;

    @SerializedName("identity_id")
    public String identityId;

    @SerializedName("os")
    public String os;

    @SerializedName("platform")
    public String platform;

    /**
     * Keyed by string here, while the payload type holds a list; the conversion below keeps only
     * the values, so these keys do not survive it.
     */
    @SerializedName("returns")
    public HashMap<String, EcomOrderLineItemReturnInfoSearch> returns;

    @SerializedName("schema_version")
    public String schemaVersion;

    @SerializedName("shipping_info")
    public EcomShippingInfoPayload shippingInfo;

    @SerializedName("status")
    public String status;

    @SerializedName("store_info")
    public EcomStoreInfo storeInfo;

    @SerializedName("submission_date")
    public String submissionDate;

    @SerializedName("visitor_id")
    public String visitorId;

    @SerializedName("valid_return_channels")
    public HashMap<String, List<String>> validReturnChannels;

    @SerializedName("fulfillment")
    public HashMap<String, EcomOrderLineItemShipmentInfo> fulfillment;

    @SerializedName("trade_in")
    public HashMap<String, EcomOrderTradeInInfo> tradeIn;

    @SerializedName("line_item_groups")
    public HashMap<String, List<String>> lineItemGroups; //   Map of key = line_item_group_id, value = List of line item ids

    @SerializedName("channel_code")
    public String channelCode;

    @SerializedName("subscription_details")
    public EcomSubscriptionDetails subscriptionDetails;

    @SerializedName("detailed_status")
    public EcomOrderDetailedStatus detailedStatus;

    @SerializedName("upgrade")
    public List<EcomUpgradeInfoPayload.EcomUpgradeInfoBase> upgrade;
    public HashMap<String, List<EcomDeviceInfo>> device_info;
    @SerializedName("applicable_discounts")
    public EcomApplicableDiscounts applicableDiscounts;
    @SerializedName("payback_discounts")
    public EcomPaybackDiscounts paybackDiscounts;
    /**
     * These primitive flags are false when the JSON omits them, and they are copied by value into
     * the converted payload.
     */
    @SerializedName("is_cancellable")
    public boolean isCancellable;
    @SerializedName("is_returnable")
    public boolean isReturnable;

    /**
     * Builds a new EcomShoppingCartSubmissionPayload by assigning this object's fields one at a
     * time, including inherited ones such as cost, lineItems and payment. Each assignment shares
     * the reference, so a later change to, say, the fulfillment map through either object shows in
     * both. Calling getShippmentInfos on the result writes lineItemId into the same objects this
     * search record holds. A field added to both classes must also be assigned here, or the result
     * keeps that field's default.
     */
    public EcomShoppingCartSubmissionPayload getEcomShoppingCartSubmissionPayload(){
        EcomShoppingCartSubmissionPayload ecomShoppingCartSubmissionPayload = new EcomShoppingCartSubmissionPayload();
        ecomShoppingCartSubmissionPayload.os = this.os;
        ecomShoppingCartSubmissionPayload.id = this.id;
        ecomShoppingCartSubmissionPayload.status = this.status;
        ecomShoppingCartSubmissionPayload.browser = this.browser;
        ecomShoppingCartSubmissionPayload.guestId = this.guestId;
        ecomShoppingCartSubmissionPayload.platform = this.platform;
        ecomShoppingCartSubmissionPayload.visitorId = this.visitorId;
        ecomShoppingCartSubmissionPayload.clientType = this.clientType;
        ecomShoppingCartSubmissionPayload.deviceType = this.deviceType;
        ecomShoppingCartSubmissionPayload.fulfillment = this.fulfillment;
        ecomShoppingCartSubmissionPayload.identityId = this.identityId;
        ecomShoppingCartSubmissionPayload.cancellation = this.cancellation;
        ecomShoppingCartSubmissionPayload.shippingInfo = this.shippingInfo;
        ecomShoppingCartSubmissionPayload.storeInfo = this.storeInfo;
        ecomShoppingCartSubmissionPayload.isCancellable = this.isCancellable;
        ecomShoppingCartSubmissionPayload.isReturnable = this.isReturnable;
        ecomShoppingCartSubmissionPayload.schemaVersion = this.schemaVersion;
        ecomShoppingCartSubmissionPayload.detailedStatus = this.detailedStatus;
        ecomShoppingCartSubmissionPayload.submissionDate = this.submissionDate;
        ecomShoppingCartSubmissionPayload.lineItemGroups = this.lineItemGroups;
        // When returns is null the result's returns stays null, while an empty map gives an empty
        // list; the payload's getRMAlist treats both as no returns.
        if (this.returns != null){
            ecomShoppingCartSubmissionPayload.returns = new ArrayList<>();
            // Each value is converted by its own getEcomOrderLineItemReturnInfo and appended in
            // key-set iteration order. For {"k1": a, "k2": b} the list holds the converted a and
            // b, and k1 and k2 are dropped.
            Set<String> returnKeys = this.returns.keySet();
            for (String str : returnKeys){
                EcomOrderLineItemReturnInfoSearch ecomOrderLineItemReturnInfoSearch = this.returns.get(str);
                ecomShoppingCartSubmissionPayload.returns.add(ecomOrderLineItemReturnInfoSearch.getEcomOrderLineItemReturnInfo());
            }
        }
        ecomShoppingCartSubmissionPayload.upgrade = this.upgrade;
        ecomShoppingCartSubmissionPayload.carrier_info = this.carrier_info;
        ecomShoppingCartSubmissionPayload.tradeIn = this.tradeIn;
        ecomShoppingCartSubmissionPayload.device_info = this.device_info;
        ecomShoppingCartSubmissionPayload.applicableDiscounts = this.applicableDiscounts;
        ecomShoppingCartSubmissionPayload.paybackDiscounts = this.paybackDiscounts;
        ecomShoppingCartSubmissionPayload.channelCode = this.channelCode;
        ecomShoppingCartSubmissionPayload.validReturnChannels = this.validReturnChannels;
        // From here on the inherited fields are copied the same way, by reference.
        ecomShoppingCartSubmissionPayload.cost = this.cost;
        ecomShoppingCartSubmissionPayload.totalRewardsPoints = this.totalRewardsPoints;
        ecomShoppingCartSubmissionPayload.rewards = this.rewards;
        ecomShoppingCartSubmissionPayload.rewardsRedemptionEligible = this.rewardsRedemptionEligible;
        ecomShoppingCartSubmissionPayload.poId = this.poId;
        ecomShoppingCartSubmissionPayload.cartId = this.cartId;
        ecomShoppingCartSubmissionPayload.secondaryPayment = this.secondaryPayment;
        ecomShoppingCartSubmissionPayload.paymentMethods = this.paymentMethods;
        ecomShoppingCartSubmissionPayload.payment = this.payment;
        ecomShoppingCartSubmissionPayload.lineItems = this.lineItems;
        ecomShoppingCartSubmissionPayload.referralCodes = this.referralCodes;
        ecomShoppingCartSubmissionPayload.promoCodes = this.promoCodes;
        ecomShoppingCartSubmissionPayload.ecomShippingMethod = this.ecomShippingMethod;
        ecomShoppingCartSubmissionPayload.shippingType = this.shippingType;
        ecomShoppingCartSubmissionPayload.ecomPurchaseFlowId = this.ecomPurchaseFlowId;
        ecomShoppingCartSubmissionPayload.shippingOptions = this.shippingOptions;
        ecomShoppingCartSubmissionPayload.chosenOfferList = this.chosenOfferList;
        ecomShoppingCartSubmissionPayload.paymentEx = this.paymentEx;
        ecomShoppingCartSubmissionPayload.appliedPlan = this.appliedPlan;
        ecomShoppingCartSubmissionPayload.purchasePlanIncentiveTotal = this.purchasePlanIncentiveTotal;
        ecomShoppingCartSubmissionPayload.options = this.options;
        ecomShoppingCartSubmissionPayload.offerDetails = this.offerDetails;
        ecomShoppingCartSubmissionPayload.bundleInfo = this.bundleInfo;
        ecomShoppingCartSubmissionPayload.channelInfo = this.channelInfo;
        ecomShoppingCartSubmissionPayload.samsungFlexInfo = this.samsungFlexInfo;
        ecomShoppingCartSubmissionPayload.subscriptionDetails = this.subscriptionDetails;

        return ecomShoppingCartSubmissionPayload;
    }



    @Override
    public String toString() {
        return "ShoppingCartSubmissionPayload{" +
                "shippingInfo=" + shippingInfo +
                ", visitorId='" + visitorId + '\'' +
                ", guestId='" + guestId + '\'' +
                ", identityId='" + identityId + '\'' +
                ", status=" + status +
                ", id='" + id + '\'' +
                " " + super.toString() +
                '}';
    }


    /**
     * Maps the same strings to constants as the payload class's Status; the status field here is
     * likewise declared as String, not as this enum.
     */
    public enum Status {
        @SerializedName("Active")
        ACTIVE,
        @SerializedName("InActive")
        INACTIVE,
        @SerializedName("Archived")
        ARCHIVED,
        @SerializedName("Initiated")
        INITIATED,
        @SerializedName("Created")
        CREATED,
        @SerializedName("Queued")
        QUEUED,
        @SerializedName("Processing")
        PROCESSING,
        @SerializedName("Cancelled")
        CANCELLED,
        @SerializedName("ReturnInitiated")
        RETURN_INITIATED,
        @SerializedName("Fulfilled")
        FULFILLED,
        @SerializedName("Returned")
        RETURNED,
        @SerializedName("ReadyForFulfillment")
        READYFORFULFILLMENT
    }


}
