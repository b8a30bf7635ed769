/*
 * Gson model of a cart line item whose children sit in lineItems, keyed by string and of this same
 * type, so an item can nest further items. It also carries carrier, GRV summary and emm data. Its
 * helpers look only at direct children, not grandchildren. They find an installation child or a
 * mount child, or list all children. convertToLineItemPayload turns the item into a request body.
 * skuId, quantity, attributes, returns, isTVProduct and isInstallationProduct are inherited from
 * EcomCartLineItem.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemAttributes;
import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemPayload;
import com.samsung.ecom.net.ecom.api.model.EcomGrvSummary;
import com.samsung.ecom.net.ecom.api.model.EcomLineItemCarrierInfo;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemReturnStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.annotations.SerializedName;

public class EcomCompositeCartLineItem extends EcomCartLineItem {

    @SerializedName("line_items")
    public HashMap<String, EcomCompositeCartLineItem> lineItems;

    @SerializedName("carrier_info")
    public EcomLineItemCarrierInfo carrierInfo;


    @SerializedName("grv_summary")
    public EcomGrvSummary grvSummary;
    @SerializedName("emm")
    public EcomEmmData ecomEmmData;


    /**
     * Copies only exchangeId, financePlanId, lineItemId, quantity and skuId into a new payload.
     * Child items and all other fields are left out.
     */
    public EcomCartLineItemPayload convertToLineItemPayload() {
        EcomCartLineItemPayload cartLineItem = new EcomCartLineItemPayload();
        cartLineItem.exchangeId = exchangeId;
        cartLineItem.financePlanId = financePlanId;
        cartLineItem.lineItemId = lineItemId;
        cartLineItem.quantity = quantity;
        cartLineItem.skuId = skuId;

        return cartLineItem;
    }

    /**
     * Returns the first non-null direct child whose isInstallationProduct() is true, or null when
     * lineItems is null or nothing matches. The order follows HashMap iteration, so with several
     * matches which one comes back is not fixed.
     */
    public EcomCompositeCartLineItem getChildInstallationProduct() {

        if (lineItems == null) {
            return null;
        }

        for (EcomCompositeCartLineItem childItem : lineItems.values()) {
            if (childItem != null && childItem.isInstallationProduct()) {
                return childItem;
            }
        }

        return null;
    }

    /**
     * Writes each map key into the status object's key field before adding it. The listed objects
     * are the ones held in the map, changed in place. An empty list comes back when returns is
     * null or empty.
     */
    public List<EcomOrderLineItemReturnStatus> getReturnsStatus() {
        List<EcomOrderLineItemReturnStatus> returnsStatus = new ArrayList<>();
        if (!(returns == null || returns.isEmpty())) {
            for (Map.Entry<String, EcomOrderLineItemReturnStatus> returnStatusEntry : returns.entrySet()) {
                EcomOrderLineItemReturnStatus status = returnStatusEntry.getValue();
                status.key = returnStatusEntry.getKey();
                returnsStatus.add(status);
            }
        }
        return returnsStatus;
    }

    /**
     * Case-insensitive match on the display name, so "Wall Mount Kit" lowercases to contain
     * "mount" and gives true. Null attributes or a null name give false.
     */
    private boolean isTvMount() {
        return attributes != null && attributes.displayName != null && attributes.displayName.toLowerCase().contains("mount");
    }

    /**
     * True only when this item is a TV and at least one direct child is an installation product.
     */
    public boolean isTvWithInstallationChild() {
        return isTVProduct() && getChildInstallationProduct() != null;
    }

    /**
     * Returns a new list in both branches, empty when lineItems is null or empty. Children appear
     * in the map's key iteration order.
     */
    public List<EcomCartLineItem> getChildItems() {
        List<EcomCartLineItem> childItems = new ArrayList<>();

        if (lineItems == null || lineItems.isEmpty()) {
            return childItems;
        }

        Set<String> itemSet = lineItems.keySet();
        for (String itemName : itemSet) {
            childItems.add(lineItems.get(itemName));
        }

        return childItems;

    }

    /**
     * Searched only when this item is itself a TV. Returns the first non-null direct child whose
     * display name contains "mount", or null.
     */
    public EcomCompositeCartLineItem getTvMountChildItem() {

        // check if we have a child item that indicates its TV Mount

        if (isTVProduct() && lineItems != null) {

            for (EcomCompositeCartLineItem childItem : lineItems.values()) {
                if (childItem != null && childItem.isTvMount()) {
                    return childItem;
                }
            }
        }

        return null;

    }

    /**
     * Leaves out grvSummary and ecomEmmData. lineItems prints recursively through each child's
     * toString.
     */
    @Override
    public String toString() {
        return "CompositeCartLineItem{" +
                "lineItemId='" + lineItemId + '\'' +
                ", quantity=" + quantity +
                ", skuId='" + skuId + '\'' +
                ", lineItemCost=" + lineItemCost +
                ", status='" + status + '\'' +
                ", lineItems=" + lineItems +
                ", carrierInfo=" + carrierInfo +
                ", attributes=" + attributes +
                '}';
    }
}
