/*
 * Models a submitted shopping-cart order that Gson maps to and from JSON, with each field tied to
 * a snake_case key, on top of fields inherited from EcomOrderShoppingCartSubmissionBase. Several
 * maps (cancellation, fulfillment, trade_in) hold one entry per key, and the public helpers
 * flatten them into lists. They return either the keys alone or the value objects with their key
 * written back into them. getRMAlist walks the returns list and each entry's rma map to build one
 * RMAinfo per RMA number. Each helper builds a fresh list and returns it empty, not null, when its
 * source is null or empty.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class EcomShoppingCartSubmissionPayload extends EcomOrderShoppingCartSubmissionBase {

    @SerializedName("browser")
    public String browser;

    @SerializedName("carrier_info")
    public HashMap<String,EcomLineItemCarrierInfo> carrier_info;

    @SerializedName("client_type")
    public String clientType;

    /**
     * Only this map's keys are read by getCancelledLineitemIds, so the presence of an entry puts
     * its key in that list whatever its value holds.
     */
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
     * A list here, unlike the keyed map in the search variant; each element carries its own rma
     * map, which getRMAlist reads.
     */
    @SerializedName("returns")
    public List<EcomOrderLineItemReturnInfo> returns;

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
     * Primitive booleans default to false, so JSON that omits is_cancellable or is_returnable
     * reads as not cancellable or not returnable.
     */
    @SerializedName("is_cancellable")
    public boolean isCancellable;
    @SerializedName("is_returnable")
    public boolean isReturnable;

    /**
     * Turns an RMA's items map into RMAinfoItems, taking each key as the line item id and copying
     * only the quantity from the value. It returns an empty list when the RMA, its items map or
     * the map's entries are absent. The loop uses a raw Map.Entry, so the key and value are cast
     * to String and EcomOrderLineItemReturnItems.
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
     * Returns the cancellation keys in the map's iteration order, so {"a": x, "b": y} gives "a"
     * and "b"; the values are never read.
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
     * Builds one RMAinfo for each entry of each return's rma map, with the map key as the RMA
     * number and the entry's label as shippingDetails. For returns [{rma: {R1, R2}}, null, {rma:
     * {R3}}] the result holds three items: R1 and R2 in the first map's order, then R3.
     */
    public List<RMAinfo> getRMAlist() {
        List<RMAinfo> returnRMAlist = new ArrayList<>();

        if (returns == null || returns.isEmpty()) {
            return returnRMAlist;
        }
        for (EcomOrderLineItemReturnInfo returnInfo : returns) {

            // A null return, or one with no rma map, adds nothing, and the loop moves on to the
            // next return rather than stopping.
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
     * Flattens fulfillment into a list of the map's own value objects, not copies, after setting
     * each one's lineItemId to its key.
     */
    public List<EcomOrderLineItemShipmentInfo> getShippmentInfos() {
        List<EcomOrderLineItemShipmentInfo> shipmentInfoList = new ArrayList<>();
        if (fulfillment == null || fulfillment.isEmpty()) {
            return shipmentInfoList;
        }

        for (Map.Entry<String, EcomOrderLineItemShipmentInfo> pair : fulfillment.entrySet()) {
            EcomOrderLineItemShipmentInfo ecomOrderLineItemShipmentInfo = pair.getValue();
            // The key exists only in the map, so it is copied onto the value before the list
            // leaves the map behind. Because the object is shared, the write shows wherever else
            // that object is held.
            ecomOrderLineItemShipmentInfo.lineItemId = pair.getKey();
            shipmentInfoList.add(ecomOrderLineItemShipmentInfo);
        }

        return shipmentInfoList;
    }

    /**
     * Does the same flattening for trade_in, storing each map key in the value's key field and
     * mutating the shared value objects.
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
     * Gson maps each constant from the string in its annotation, for example "ReturnInitiated" to
     * RETURN_INITIATED. This class's status field is declared as String, so it keeps whatever text
     * the JSON holds.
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
