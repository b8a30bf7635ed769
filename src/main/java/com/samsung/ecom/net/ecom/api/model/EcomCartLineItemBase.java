/*
 * Holds one cart line item as mapped by Gson from snake_case JSON keys, and derives display and
 * business answers from its nested objects. The getters guard against missing nested objects: a
 * null attributes, discount, exchange or options object gives null, false or 0 instead of
 * throwing. Trade-in lookups read exchangeAttributes first and fall back to exchangeTradeInInfo,
 * so callers get one answer whichever of the two blocks the response filled. Delivery dates are
 * not stored on the item; they are looked up in the options map by lineItemId, so that id must be
 * set for them to resolve.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;
import com.samsung.ecom.net.ecom.api.model.v4.EcomExchangeAttributes;
import com.samsung.ecom.net.ecom.api.model.v4.EcomExchangeDeviceInfo;
import com.samsung.ecom.net.ecom.api.model.v4.EcomExchangeDevicesBase;
import com.samsung.ecom.net.ecom.api.model.v4.EcomExchangeMultiQuantityDevice;
import com.samsung.ecom.net.radon.api.model.RadonDateRange;

import java.util.HashMap;
import java.util.List;

public class EcomCartLineItemBase {


    /**
     * SKU ids are compared with exact, case-sensitive equals in isHaulAway and isHaulOrRecycle.
     * The haul-away SKU differs from both recycle SKUs, so an item matches at most one of those
     * two checks.
     */
    public static final String SKU_HAUL_AWAY = "HA-HAUL-AWY";
    public static final String SKU_RECYCLE_TV = "RECYCLE-HAUL-AWY-TV";
    public static final String SKU_RECYCLE_HA = "RECYCLE-HAUL-AWY-HA";
    //Constants
    public static final String KEY_BRAND = "brand";
    public EcomShoppingCartOptions options;

    @SerializedName("device_info")
    public List<EcomDeviceInfo> ecomDeviceInfo;

    /**
     * A primitive, so a missing key leaves it false; rewardPoints and skipInventory default to
     * false and 0 in the same way.
     */
    @SerializedName("flash_sale")
    public boolean flashSale;

    @SerializedName("associated_line_items")
    public List<EcomAssociatedLineItems> associatedLineItems;

    @SerializedName("rewards")
    public EcomCartLineItemRewardsInfo rewards;

    @SerializedName("attributes")
    public EcomCartLineItemAttributes attributes;

    @SerializedName("promo_note")
    public String promoNote;

    @SerializedName("line_item_id")
    public String lineItemId;

    /**
     * Boxed, so null means the key was absent; unboxing it unchecked would throw.
     */
    @SerializedName("quantity")
    public Integer quantity;

    @SerializedName("sku_id")
    public String skuId;

    @SerializedName("status")
    public String status;

    @SerializedName("warranty_info")
    public EcomShoppingCartAssurantWarrantyInfo warrantyInfo;

    /**
     * Array form of the warranty data, held beside the single warrantyInfo object; the two are
     * filled from separate keys.
     */
    @SerializedName("assurant_warranty_infos")
    public EcomShoppingCartAssurantWarrantyInfo[] assurantWarrantyInfo;

    @SerializedName("discount")
    public EcomDiscount discount;

    @SerializedName("exchange")
    public EcomExchangeTradeInInfo exchangeTradeInInfo;

    @SerializedName("exchange_attributes")
    public EcomExchangeAttributes exchangeAttributes;

    @SerializedName("reward_points")
    public int rewardPoints;

    @SerializedName("finance_plan_id")
    public String financePlanId;

    @SerializedName("exchange_id")
    public String exchangeId;

    @SerializedName("shipping_type")
    public String shippingType;

    @SerializedName("skip_inventory")
    public boolean skipInventory;

    @SerializedName("store_id")
    public String storeId;

    @SerializedName("custom_attributes")
    public HashMap<String, String> customAttr;

    @SerializedName("original_sku_id")
    public String originalSkuId;

    @SerializedName("finance_plans")
    public List<EcomFinancePlan> financePlan;

    @Override
    public String toString() {
        // Prints only identity, status, attributes and promo note; exchange, discount, warranty
        // and finance fields are left out of logs.
        return "EcomCartLineItemBase {" +
                "lineItemId='" + lineItemId + '\'' +
                ", quantity=" + quantity +
                ", skuId='" + skuId + '\'' +
                ", status='" + status + '\'' +
                ", attributes=" + attributes +
                ", promoNote=" + promoNote +
                '}';
    }

    /**
     * Preferred source for getSingleTradeInDeviceInfo; returns null when the exchange_attributes
     * block is absent.
     */
    public EcomExchangeDeviceInfo getExchangeAttributesDeviceInfo() {
        if (exchangeAttributes == null) {
            return null;
        }
        return exchangeAttributes.deviceInfo;
    }

    public EcomExchangeDeviceInfo getExchangeTradeInInfoDeviceInfo() {
        if (exchangeTradeInInfo == null) {
            return null;
        }
        return exchangeTradeInInfo.deviceInfo;
    }

    /**
     * Returns 0 both when discount is missing and when its amount is missing, so an absent
     * discount reads the same as a zero one.
     */
    public float getDiscount() {
        if (discount == null) {
            return 0.0f;
        }
        if (discount.amount == null) {
            return 0.0f;
        } else {
            return discount.amount.floatValue();
        }
    }

    /**
     * Shared by getAppStackDescription and isTrialApplicable; each of them calls it twice, once
     * for the null check and once to read the value.
     */
    private EcomTrialInfo getTrialInfo() {
        if (attributes == null) {
            return null;
        }
        return attributes.trialInfo;
    }

    public String getAppStackDescription() {

        if (getTrialInfo() == null) {
            return null;
        }

        return getTrialInfo().trialMessage;
    }

    /**
     * Same result as isTrialApplicable, exposed under a second name.
     */
    public boolean getAppStackPerTrial() {
        return isTrialApplicable();
    }

    public boolean isTVProduct() {
        return attributes != null && attributes.isTVProduct();
    }

    /**
     * Needs both flags, so a schedulable item that is not a TV returns false.
     */
    public boolean isSchedulableTVProduct() {
        return attributes != null && attributes.isTVProduct() && attributes.isTVSchedulable();
    }

    /** Return a delivery date for a line item if any selected.
     *
     * @return date selected for line item.
     */
    public RadonDateRange getDeliveryDate() {

        // Returns null when options, its map, or an entry for this lineItemId is missing; a
        // present entry with no requested date also yields null.
        if (options != null) {
            if (options.lineItems != null && !options.lineItems.isEmpty() && options.lineItems.containsKey(lineItemId)) {
                return options.lineItems.get(lineItemId).requestDeliveryDate;
            }
        }

        return null;
    }

    /**
     * Prefers displayName and falls back to shortDescription only when displayName is null; an
     * empty displayName is kept. The result is null when attributes is missing or both names are
     * null.
     */
    public String getOptionNameForDeliveryGroup() {
        String deliveryGroupName = null;

        if (attributes == null) {
            return deliveryGroupName;
        }

        deliveryGroupName = attributes.displayName;
        if (deliveryGroupName == null) {
            deliveryGroupName = attributes.shortDescription;
        }

        return deliveryGroupName;
    }

    public List<EcomExchangeMultiQuantityDevice> getExchangeAttributesMultiDeviceInfo() {
        if (exchangeAttributes == null) {
            return null;
        }
        return exchangeAttributes.multiQuantityDevices;
    }

    public List<EcomExchangeMultiQuantityDevice> getExchangeTradeInInfoMultiDeviceInfo() {
        if (exchangeTradeInInfo == null) {
            return null;
        }
        return exchangeTradeInInfo.multiQuantityDevices;
    }

    /**
     * Falls back when the first list is null or empty; the fallback list itself may also be null
     * or empty, and it is returned as is.
     */
    public List<EcomExchangeMultiQuantityDevice> getMultiTradeInDeviceInfos() {

        List<EcomExchangeMultiQuantityDevice> devices = getExchangeAttributesMultiDeviceInfo();

        if (devices == null || devices.isEmpty()) {
            devices = getExchangeTradeInInfoMultiDeviceInfo();
        }

        return devices;
    }

    /**
     * Falls back only on null, since a single device has no empty state to test.
     */
    public EcomExchangeDeviceInfo getSingleTradeInDeviceInfo() {

        EcomExchangeDeviceInfo deviceInfo = getExchangeAttributesDeviceInfo();

        if (deviceInfo == null) {
            deviceInfo = getExchangeTradeInInfoDeviceInfo();
        }

        return deviceInfo;
    }

    /**
     * Returns null when there are no devices rather than 0. Null entries are skipped, and each
     * device adds its estimated discount with 0 passed as the argument; e.g. devices worth 50 and
     * 25 give 75.0, while a list holding only nulls gives 0.0 rather than null.
     */
    public Number getMultiTradeInDiscount() {

        List<EcomExchangeMultiQuantityDevice> devices = getMultiTradeInDeviceInfos();

        if (devices == null || devices.isEmpty()) {
            return null;
        }

        // Boxed Float, so each += unboxes and reboxes; the sum is returned as a Number.
        Float discountContribution = 0.0f;

        //noinspection ConstantConditions
        for (EcomExchangeDevicesBase device : devices) {
            if (device == null) {
                continue;
            }
            discountContribution += device.getEstimatedDiscountTotalValue(0.0f);
        }

        return discountContribution;
    }

    /**
     * Null when no device info exists in either block, which keeps "no trade-in" apart from a zero
     * discount.
     */
    public Number getSingleTradeInDiscount() {

        EcomExchangeDeviceInfo deviceInfo = getSingleTradeInDeviceInfo();

        return deviceInfo == null ? null : deviceInfo.getEstimatedDiscountTotalValue(0f);

    }

    public boolean isTrialApplicable() {
        if (getTrialInfo() == null) {
            return false;
        }

        return getTrialInfo().isApplicable;
    }

    public boolean isAppStackSku() {
        return attributes != null && attributes.isAppstackSku;
    }

    /**
     * The constant is on the left, so a null productType gives false, and the match ignores case:
     * "PHYSICAL" counts.
     */
    public boolean isPhysicalProduct() {

        if (attributes == null) {
            return false;
        }

        return "physical".equalsIgnoreCase(attributes.productType);
    }

    public boolean isInsuranceProduct() {
        return attributes != null && attributes.isInsuranceProduct();
    }

    public boolean isInstallationProduct() {
        return attributes != null && attributes.isInstallationProduct();
    }

    public boolean isHAProduct() {
        return attributes != null && attributes.isHAProduct();
    }

    public boolean isHaulAway(){return SKU_HAUL_AWAY.equals(skuId);}

    public boolean isHaulOrRecycle(){return SKU_RECYCLE_HA.equals(skuId) || SKU_RECYCLE_TV.equals(skuId);}


}
