package com.samsung.ecom.net.ecom.api.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ra.c_2;

/**
 * Model of a submitted order. The getters below turn its keyed maps into lists and never return
 * null.
 */
public class EcomShoppingCartSubmissionPayload extends EcomOrderShoppingCartSubmissionBase {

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

    @c_2("returns")
    public List<EcomOrderLineItemReturnInfo> returns;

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
     * Builds one RMAinfoItems per entry of returnRMA.items, taking the map key as the line item id
     * and copying only the quantity. A null RMA, a null items map or an empty map gives an empty
     * list.
     */
    private List<RMAinfoItems> getRMAitemList(EcomOrderLineItemReturnRMA returnRMA) {
        List<RMAinfoItems> rmaInfoItemsList = new ArrayList<>();
        if (returnRMA == null || returnRMA.items == null || returnRMA.items.isEmpty()) {
            return rmaInfoItemsList;
        }

        for (Map.Entry pair : returnRMA.items.entrySet()) {
            EcomOrderLineItemReturnItems item = (EcomOrderLineItemReturnItems) pair.getValue();
            String lineItemId = (String) pair.getKey();
            RMAinfoItems rmaInfoItems = new RMAinfoItems();
            rmaInfoItems.quantity = item.quantity;
            rmaInfoItems.lineItemId = lineItemId;
            rmaInfoItemsList.add(rmaInfoItems);
        }
        return rmaInfoItemsList;
    }

    /**
     * The keys of the cancellation map are the cancelled line item ids, and the cancellation
     * details are dropped. The list is empty when nothing is cancelled, and its order follows
     * HashMap iteration, so it is not stable.
     */
    public List<String> getCancelledLineitemIds() {
        List<String> cancelledLineItemIds = new ArrayList<>();
        if (cancellation == null || cancellation.isEmpty()) {
            return cancelledLineItemIds;
        }

        for (Map.Entry<String, EcomOrderLineItemCancellationInfo> pair : cancellation.entrySet()) {
            cancelledLineItemIds.add(pair.getKey());
        }

        return cancelledLineItemIds;
    }

    /**
     * Gives one RMAinfo per RMA number across all return entries, carrying over only the number
     * and its label as shippingDetails. Null return entries and entries without an rma map are
     * skipped rather than failing.
     */
    public List<RMAinfo> getRMAlist() {
        List<RMAinfo> returnRMAlist = new ArrayList<>();

        if (returns == null || returns.isEmpty()) {
            return returnRMAlist;
        }
        for (EcomOrderLineItemReturnInfo returnInfo : returns) {

            if (returnInfo == null || returnInfo.rma == null) {
                continue;
            }

            for (Map.Entry<String, EcomOrderLineItemReturnRMA> pair : returnInfo.rma.entrySet()) {
                EcomOrderLineItemReturnRMA ecomOrderLineItemReturnRMA = pair.getValue();
                String rmaNumber = pair.getKey();
                RMAinfo rmAinfo = new RMAinfo();
                rmAinfo.rmaNumber = rmaNumber;
                rmAinfo.shippingDetails = ecomOrderLineItemReturnRMA.label;

                returnRMAlist.add(rmAinfo);
            }
        }

        return returnRMAlist;
    }

    /**
     * Writes each map key into the value's lineItemId. The returned objects are the same instances
     * held in fulfillment and are changed in place, and the map key is the only source of the line
     * item id.
     */
    public List<EcomOrderLineItemShipmentInfo> getShippmentInfos() {
        List<EcomOrderLineItemShipmentInfo> shipmentInfoList = new ArrayList<>();
        if (fulfillment == null || fulfillment.isEmpty()) {
            return shipmentInfoList;
        }

        for (Map.Entry<String, EcomOrderLineItemShipmentInfo> pair : fulfillment.entrySet()) {
            EcomOrderLineItemShipmentInfo ecomOrderLineItemShipmentInfo = pair.getValue();
            ecomOrderLineItemShipmentInfo.lineItemId = pair.getKey();
            shipmentInfoList.add(ecomOrderLineItemShipmentInfo);
        }

        return shipmentInfoList;
    }

    /**
     * Works like getShippmentInfos: the map key goes into each value's key field, so the instances
     * held in tradeIn are changed in place.
     */
    public List<EcomOrderTradeInInfo> getTradeIninfos() {
        List<EcomOrderTradeInInfo> returnTradeInInfos = new ArrayList<>();
        if (tradeIn == null || tradeIn.isEmpty()) {
            return returnTradeInInfos;
        }
        for (Map.Entry<String, EcomOrderTradeInInfo> pair : tradeIn.entrySet()) {

            EcomOrderTradeInInfo ecomOrderTradeInInfo = pair.getValue();
            ecomOrderTradeInInfo.key = pair.getKey();
            returnTradeInInfos.add(ecomOrderTradeInInfo);
        }

        return returnTradeInInfos;
    }

    /**
     * Prints only identity and status fields plus the base class output. Other fields are left
     * out.
     */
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
     * The status field above is a plain String, not this type. Keep these constants and annotation
     * values in step with EcomShoppingCartSubmissionPayloadSearch.Status.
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
