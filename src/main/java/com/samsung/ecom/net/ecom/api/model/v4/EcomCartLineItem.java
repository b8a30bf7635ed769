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
import ra.a_2;
import ra.c_2;

// Extends the base class of the non-versioned model package, not the v4 one.
public class EcomCartLineItem extends com.samsung.ecom.net.ecom.api.model.EcomCartLineItemBase {
    @a_2(serialize = false, deserialize = false)
    public EcomCartLineItem parent;

    @c_2("fulfillment")
    public EcomOrderLineItemFulfillmentStatus fulfillment;

	@c_2("cancellation")
	public EcomOrderLineItemCancellationStatus cancellation;

    @c_2("line_item_status")
    public String lineItemStatus;

    @c_2("line_item_cost")
    public EcomLineItemPrice lineItemCost;

    @c_2("is_store_pickup_eligible")
    public boolean isStorePickupEligible;

    @c_2("must_ship_with_parent")
    public boolean mustShipWithParent;

    @c_2("returns")
    public HashMap<String, EcomOrderLineItemReturnStatus> returns;

    @c_2("returns_window")
    public EcomReturnsWindow returnsWindow;

    @c_2("extended_attributes")
    public EcomExtendedAttributes extendedAttributes;

    @c_2("subscription_ids")
    public List<String> subscriptionIds;

    @c_2("program_attributes")
    public EcomProgramAttributes programAttributes;

    @c_2("b2b_tier_discount_info")
    public List<TierPricingInfo> tierPricingInfo;

    @c_2("replacement_window")
    public EcomReplacementWindow replacementWindow;

    @c_2("inventory_status")
    public EcomCartInventoryStatus inventoryStatus;

    /**
     * Flattens the RMA lists of every returns entry into one new list, tagged with this item's
     * lineItemId. A null or empty map gives an empty list, never null.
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
     * Returns 0 when the cost or sale price is missing, so a missing price looks the same as a
     * zero price. A sale price of 19.99 comes back as the float nearest 19.99.
     */
    public float getSalePrice() {
		if (lineItemCost != null && lineItemCost.salePrice != null)
			return lineItemCost.salePrice.floatValue();

		return 0f;
    }

    public boolean isTVMountProduct() {
        return false;
    }

    /**
     * Unlike getSalePrice, this gives null rather than 0 when the cost is missing.
     */
    public Number getAppStackDollarValue() {
        return lineItemCost == null ? null : lineItemCost.displayPrice;
    }

    /**
     * Returns a range only when every level down to a non-empty start date is present. The end
     * date is passed as found and may be null.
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
     * False when the installation info is missing; otherwise the installation info decides.
     */
    public boolean isTvInstallationReschedulable() {
        if ( extendedAttributes != null
                && extendedAttributes.installationInfo != null) {
            return extendedAttributes.installationInfo.isStatusSchedulable();
        }
        return false;
    }
}
