package com.samsung.ecom.net.ecom.api.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import ra.c_2;

/**
 * Same fields as EcomShoppingCartSubmissionPayload, except that returns arrives as a map keyed by
 * string instead of a list. getEcomShoppingCartSubmissionPayload turns this into the plain
 * payload.
 */
public class EcomShoppingCartSubmissionPayloadSearch extends EcomOrderShoppingCartSubmissionBase {

    @c_2("browser")
    public String browser;

    @c_2("carrier_info")
    public HashMap<String,EcomLineItemCarrierInfo> carrier_info;

    @c_2("client_type")
    public String clientType;

    @c_2("cancellation")
    public HashMap<String, EcomOrderLineItemCancellationInfo> cancellation;

    @c_2("device_type")
    public String deviceType;

    @c_2("guest_id")
    public String guestId;

    @c_2("id")
    public String id;

    @c_2("identity_id")
    public String identityId;

    @c_2("os")
    public String os;

    @c_2("platform")
    public String platform;

    /**
     * This is keyed by string, while the plain payload's returns is a List. The conversion below
     * drops these keys.
     */
    @c_2("returns")
    public HashMap<String, EcomOrderLineItemReturnInfoSearch> returns;

    @c_2("schema_version")
    public String schemaVersion;

    @c_2("shipping_info")
    public EcomShippingInfoPayload shippingInfo;

    @c_2("status")
    public String status;

    @c_2("store_info")
    public EcomStoreInfo storeInfo;

    @c_2("submission_date")
    public String submissionDate;

    @c_2("visitor_id")
    public String visitorId;

    @c_2("valid_return_channels")
    public HashMap<String, List<String>> validReturnChannels;

    @c_2("fulfillment")
    public HashMap<String, EcomOrderLineItemShipmentInfo> fulfillment;

    @c_2("trade_in")
    public HashMap<String, EcomOrderTradeInInfo> tradeIn;

    @c_2("line_item_groups")
    public HashMap<String, List<String>> lineItemGroups; //   Map of key = line_item_group_id, value = List of line item ids

    @c_2("channel_code")
    public String channelCode;

    @c_2("subscription_details")
    public EcomSubscriptionDetails subscriptionDetails;

    @c_2("detailed_status")
    public EcomOrderDetailedStatus detailedStatus;

    @c_2("upgrade")
    public List<EcomUpgradeInfoPayload.EcomUpgradeInfoBase> upgrade;
    public HashMap<String, List<EcomDeviceInfo>> device_info;
    @c_2("applicable_discounts")
    public EcomApplicableDiscounts applicableDiscounts;
    @c_2("payback_discounts")
    public EcomPaybackDiscounts paybackDiscounts;
    @c_2("is_cancellable")
    public boolean isCancellable;
    @c_2("is_returnable")
    public boolean isReturnable;

    /**
     * This is a shallow conversion: maps, lists and nested objects are assigned by reference, so
     * the result shares them with this instance. For example, getShippmentInfos on the result
     * writes lineItemId into the values held in this.fulfillment. Only returns gets a new list.
     */
    public EcomShoppingCartSubmissionPayload getEcomShoppingCartSubmissionPayload(){
        EcomShoppingCartSubmissionPayload ecomShoppingCartSubmissionPayload = new EcomShoppingCartSubmissionPayload();
        ecomShoppingCartSubmissionPayload.os = this.os;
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
        // A null returns map leaves the result's returns null, while an empty map gives an empty
        // list. Each value is converted through getEcomOrderLineItemReturnInfo.
        if (this.returns != null){
            ecomShoppingCartSubmissionPayload.returns = new ArrayList<>();
            Set<String> returnKeys = this.returns.keySet();
            // List order follows HashMap key iteration, so it need not match the order of the keys
            // in the response.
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
        // The fields from here on are inherited from the base class. A field added there must also
        // be copied here, or the conversion loses it.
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
        // Uses the same "ShoppingCartSubmissionPayload{" prefix as the plain payload's toString,
        // so log lines from both classes look alike.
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
     * Keep these constants and annotation values in step with
     * EcomShoppingCartSubmissionPayload.Status.
     */
    public enum Status {
        @c_2("Active")
        ACTIVE,
        @c_2("InActive")
        INACTIVE,
        @c_2("Archived")
        ARCHIVED,
        @c_2("Initiated")
        INITIATED,
        @c_2("Created")
        CREATED,
        @c_2("Queued")
        QUEUED,
        @c_2("Processing")
        PROCESSING,
        @c_2("Cancelled")
        CANCELLED,
        @c_2("ReturnInitiated")
        RETURN_INITIATED,
        @c_2("Fulfilled")
        FULFILLED,
        @c_2("Returned")
        RETURNED,
        @c_2("ReadyForFulfillment")
        READYFORFULFILLMENT
    }


}
