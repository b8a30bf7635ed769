/*
 * Models one cart line item on top of the non-versioned base class, adding fulfillment,
 * cancellation, returns, pricing, program and installation data. The helper methods turn nested
 * and possibly missing JSON values into flat results. getReturns flattens the returns map into a
 * single list of return records. The price getters read lineItemCost, and the installation getters
 * read extendedAttributes.installationInfo; each null-checks the chain it walks before reading it.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomCartInventoryStatus;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemCancellationStatus;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemFulfillmentStatus;
import com.samsung.ecom.net.ecom.api.model.EcomOrderLineItemReturnStatus;
import com.samsung.ecom.net.ecom.api.model.RMAinfo;
import com.samsung.ecom.net.radon.api.model.RadonDateRange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.StringUtils2;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Extends the base class of the non-versioned model package, not the v4 one.
public class EcomCartLineItem extends com.samsung.ecom.net.ecom.api.model.EcomCartLineItemBase {
    /**
     * Link to an enclosing line item with no JSON key. Expose excludes it from both directions
     * only when Gson is built to honor Expose annotations.
     */
    @Expose(serialize = false, deserialize = false)
    public EcomCartLineItem parent;

    @SerializedName("fulfillment")
    public EcomOrderLineItemFulfillmentStatus fulfillment;

	@SerializedName("cancellation")
	public EcomOrderLineItemCancellationStatus cancellation;

    @SerializedName("line_item_status")
    public String lineItemStatus;

    /**
     * Source for both getSalePrice and getAppStackDollarValue.
     */
    @SerializedName("line_item_cost")
    public EcomLineItemPrice lineItemCost;

    @SerializedName("is_store_pickup_eligible")
    public boolean isStorePickupEligible;

    @SerializedName("must_ship_with_parent")
    public boolean mustShipWithParent;

    /**
     * Return statuses keyed by a string; getReturns walks every value, so the keys themselves are
     * not used there.
     */
    @SerializedName("returns")
    public HashMap<String, EcomOrderLineItemReturnStatus> returns;

    @SerializedName("returns_window")
    public EcomReturnsWindow returnsWindow;

    @SerializedName("extended_attributes")
    public EcomExtendedAttributes extendedAttributes;

    @SerializedName("subscription_ids")
    public List<String> subscriptionIds;

    @SerializedName("program_attributes")
    public EcomProgramAttributes programAttributes;

    /**
     * The field name differs from its JSON key, b2b_tier_discount_info.
     */
    @SerializedName("b2b_tier_discount_info")
    public List<TierPricingInfo> tierPricingInfo;

    @SerializedName("replacement_window")
    public EcomReplacementWindow replacementWindow;

    @SerializedName("inventory_status")
    public EcomCartInventoryStatus inventoryStatus;

    /**
     * Builds a new list on every call and appends the records each return status gives for this
     * item's lineItemId. A null or empty map yields an empty list, never null, and the order
     * follows the HashMap's iteration order.
     */
    public List<RMAinfo> getReturns() {
        List<RMAinfo> infos = new ArrayList<>();
         if (returns != null && !returns.isEmpty()) {
            for (Map.Entry<String, EcomOrderLineItemReturnStatus> stringEcomOrderLineItemReturnStatusEntry : returns.entrySet()) {
                infos.addAll(stringEcomOrderLineItemReturnStatusEntry.getValue().getRMAlist(this.lineItemId));
            }
        }
        return infos;
    }

    /**
     * Returns 0f when the cost or sale price is missing, so a missing price and a zero price look
     * the same. A sale price of 19.99 comes back as the float 19.99f.
     */
    public float getSalePrice() {
		if (lineItemCost != null && lineItemCost.salePrice != null)
			return lineItemCost.salePrice.floatValue();

		return 0f;
    }

    /**
     * Returns false for every instance of this class.
     */
    public boolean isTVMountProduct() {
        return false;
    }

    /**
     * Returns the display price as the raw Number, with no 0 fallback: null when lineItemCost is
     * absent, or when displayPrice itself is null.
     */
    public Number getAppStackDollarValue() {
        return lineItemCost == null ? null : lineItemCost.displayPrice;
    }

    /**
     * Builds a new date range only when the whole installation chain exists and the start date is
     * non-empty per StringUtils2. The end date is passed through unchecked, so it can be null or
     * empty; otherwise the method returns null.
     */
    public RadonDateRange getTvMountServiceSelectedInstallationDate() {
        if (extendedAttributes != null
                && extendedAttributes.installationInfo != null
                && extendedAttributes.installationInfo.selectedInstallationDate != null
                && !StringUtils2.isEmpty(extendedAttributes.installationInfo.selectedInstallationDate.startDate)) {
            return new RadonDateRange(extendedAttributes.installationInfo.selectedInstallationDate.startDate,
                    extendedAttributes.installationInfo.selectedInstallationDate.endDate);
        }
        return null;
    }

    /**
     * Delegates to the installation info's own status check, and gives false when the extended
     * attributes or installation info are missing.
     */
    public boolean isTvInstallationReschedulable() {
        if ( extendedAttributes != null
                && extendedAttributes.installationInfo != null) {
            return extendedAttributes.installationInfo.isStatusSchedulable();
        }
        return false;
    }
}
