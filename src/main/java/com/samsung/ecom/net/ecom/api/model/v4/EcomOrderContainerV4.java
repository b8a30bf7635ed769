/*
 * Gson model of a placed order, layered on the shopping cart model it extends. It adds the order
 * id and references, payment and cancellation flags, upgrade eligibility, return channels and
 * delivery details. Most helpers walk the inherited getLineItems list: they collect cancelled line
 * item ids, sum the haul-away and installation charges of home appliance items, search ids through
 * parents and children, and check for TV products or reschedulable items. The order state
 * constants feed the status test in isReschedulable.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomApplicableDiscounts;
import com.samsung.ecom.net.ecom.api.model.EcomDeviceInfo;
import com.samsung.ecom.net.ecom.api.model.EcomOrderDetailedStatus;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemInventoryStatus;
import com.samsung.ecom.net.ecom.api.model.EcomUpgradeInfoPayload;
import com.samsung.ecom.net.radon.api.model.RadonDateRange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.StringUtils2;

import com.google.gson.annotations.SerializedName;

public class EcomOrderContainerV4 extends EcomShoppingCart4 {

    /**
     * Order state names checked against status in isReschedulable; they must match the status text
     * exactly, including case.
     */
    public static final String ORDER_STATE_CANCELLED = "Cancelled";
    public static final String ORDER_STATE_SHIPPED = "Shipped";
    public static final String ORDER_STATE_DELIVERED = "Delivered";
    public static final String ORDER_STATE_PENDING = "Pending";

    @SerializedName("id")
    public String id;
    @SerializedName("home_appliance")
    public EcomHomeAppliance homeAppliance;

    @SerializedName("ext_ref_id")
    public String extRefId;
    @SerializedName("upgrade")
    public List<EcomUpgradeInfoPayload.EcomUpgradeInfoBase> upgrade;
    @SerializedName("is_upgrade_eligible")
    public boolean isUpgradeEligible;
    @SerializedName("upgrade_eligibility_period")
    public EcomUpgradeEligibilityPeriod upgradeEligibilityPeriod;

    @SerializedName("is_allow_address_update")
    public boolean isAllowAddressUpdate;

    @SerializedName("open_credit")
    public String openCredit;
    @SerializedName("replacement_context")
    public EcomReplacementContext replacementContext;
    @SerializedName("payback_discounts")
    public EcomPaybackDiscounts paybackDiscounts;
    @SerializedName("external_order_info")
    public EcomExternalOrderInfo externalOrderInfo;
    @SerializedName("payment_update_count")
    public String paymentUpdateCount;
    @SerializedName("vat_invoice")
    public String vatInvoice;
    @SerializedName("is_payment_verified")
    public boolean isPaymentVerified;
    @SerializedName("invoice_url")
    public String invoiceUrl;
    @SerializedName("device_info")
    public List<EcomDeviceInfo> ecomDeviceInfo;
    @SerializedName("is_payment_failure")
    public boolean isPaymentFailure;
    @SerializedName("is_cancellable")
    public boolean isCancellable;
    @SerializedName("submission_date")
    public String submissionDate;
    @SerializedName("valid_return_channels")
    public HashMap<String, List<String>> validReturnChannels;
    @SerializedName("is_allow_sku_swap")
    public boolean isAllowSkuSwap;
    @SerializedName("line_item_groups")
    public HashMap<String, List<String>> lineItemGroups;
    @SerializedName("applicable_discounts")
    public EcomApplicableDiscounts applicableDiscounts;
    @SerializedName("notification_info")
    public EcomNotificationInfo notificationInfo;
    @SerializedName("detailed_status")
    public EcomOrderDetailedStatus detailedStatus;

    @SerializedName("display_delivery_dates")
    public Map<String, EcomOrderLineItemInventoryStatus> displayDeliveryDates;

    /**
     * Collects the lineItemId of each top-level line item whose cancellation.cancelled equals 1,
     * in list order. Children are not examined, and items with a null cancellation are skipped.
     * Example: items A (cancelled 1), B (cancelled 0) and C (no cancellation) give [A].
     */
    public List<String> getCancelledLineitemIds() {
        List<String> cancelledSkus = new ArrayList<>();
        for (EcomCompositeCartLineItem childLineItem : getLineItems()) {
            if (childLineItem != null && childLineItem.cancellation != null && childLineItem.cancellation.cancelled == 1) {
                cancelledSkus.add(childLineItem.lineItemId);
            }
        }
        return cancelledSkus;
    }

    /**
     * Returns the requested delivery range from the inherited options, or null when options or its
     * requestDeliveryDate is missing.
     */
    public RadonDateRange getDeliveryDate() {
        if (options != null && options.requestDeliveryDate != null) {
            return options.requestDeliveryDate;
        }
        return null;
    }

    /**
     * Sums the regularPrice of the children of each home appliance line item into a new
     * EcomHaCost. A haul-away child goes to haulAway; otherwise an installation child goes to
     * installation, so no child counts twice. Other items, and HA items without children, add
     * nothing, and a null line item list returns zero totals. Example: an HA item with a haul-away
     * child of 20 and an installation child of 50 gives haulAway 20.0 and installation 50.0.
     */
    public EcomHaCost getHACost() {
        EcomHaCost haCost = new EcomHaCost();
        List<EcomCompositeCartLineItem> lineItemResults = getLineItems();
        if (lineItemResults == null) {
            return haCost;
        }
        for (EcomCompositeCartLineItem lineItem : lineItemResults) {
            if (lineItem != null && lineItem.isHAProduct()) {
                List<EcomCartLineItem> childLineItemList = lineItem.getChildItems();
                if (childLineItemList == null) {
                    continue;
                }
                for (EcomCartLineItem childLineItem : childLineItemList) {
                    // The price is converted to float here, so the sums carry float rounding.
                    float itemPrice = childLineItem.lineItemCost.regularPrice.floatValue();
                    if (childLineItem.isHaulAway()) {
                        haCost.haulAway += itemPrice;
                    } else if (childLineItem.isInstallationProduct()) {
                        haCost.installation += itemPrice;
                    }
                }
            }
        }
        return haCost;
    }

    /**
     * The place date is the inherited createdDate string, returned as is.
     */
    public String getOrderPlaceDate() {
        return createdDate;
    }

    /**
     * True when skuId equals the lineItemId of any top-level line item or of any of its children;
     * the parameter is matched against line item ids, not SKUs. The children of a parent whose own
     * lineItemId is null are not searched. A null skuId never matches, because equals is called on
     * the stored id.
     */
    public boolean hasLineItem(String skuId) {
        List<EcomCompositeCartLineItem> lineItemResults = getLineItems();
        if (lineItemResults != null && !lineItemResults.isEmpty()) {
            for (EcomCompositeCartLineItem lineItem : lineItemResults) {
                if (lineItem != null && lineItem.lineItemId != null) {
                    if (lineItem.lineItemId.equals(skuId)) {
                        return true;
                    }
                    List<EcomCartLineItem> childItems = lineItem.getChildItems();
                    if (childItems != null) {
                        for (EcomCartLineItem childItem : childItems) {
                            if (childItem != null && childItem.lineItemId != null && childItem.lineItemId.equals(skuId)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * True as soon as any top-level line item reports isTVProduct. Children are not examined, and
     * a null or empty list gives false.
     */
    public boolean hasTVProduct() {
        List<EcomCompositeCartLineItem> lineItemResults = getLineItems();
        if (lineItemResults != null && !lineItemResults.isEmpty()) {
            for (EcomCompositeCartLineItem lineItem : lineItemResults) {
               if(lineItem.isTVProduct())
                   return true;
            }
        }
        return false;
    }

    /**
     * Returns false when there is no line item list or the status test below rejects the order.
     * Otherwise it returns true as soon as the private per-item check accepts a line item, and
     * false if none does.
     */
    public boolean isReschedulable() {
        List<EcomCompositeCartLineItem> lineItemResults = getLineItems();
        if (lineItemResults == null) {
            return false;
        }
        // A status whose name is empty skips this rejection and falls through to the per-item
        // loop.
        if (status != null && !StringUtils2.isEmpty(status.name()) && (status.name().equals(ORDER_STATE_SHIPPED)
                || status.equals(ORDER_STATE_DELIVERED) || status.equals(ORDER_STATE_CANCELLED))) {
            return false;
        }

        for (EcomCompositeCartLineItem item : lineItemResults) {
            if (isReschedulable(item)) {
                return true;
            }
        }
        return false;
    }

    // Currently reports no line item as reschedulable.
    private boolean isReschedulable(EcomCompositeCartLineItem checkForItem) {
        if (checkForItem != null && (checkForItem.isHAProduct() || checkForItem.isTVProduct())) {
            StringUtils2.isEmpty(checkForItem.lineItemId);
        }
        return false;
    }

    /**
     * Prints only id, extRefId, the created and modified dates and openCredit, leaving out line
     * items and the other fields.
     */
    @Override
    public String toString() {
        return "OrderContainer{" +
                "id='" + id + '\'' +
                ", extRefId='" + extRefId + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", modifiedDate='" + modifiedDate + '\'' +
                ", openCredit=" + openCredit +
                '}';
    }
}
