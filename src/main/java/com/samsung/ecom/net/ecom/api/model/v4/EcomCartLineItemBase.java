/*
 * Base fields of a cart line item: ids, quantity, SKU, store, status, attributes, discount,
 * rewards, finance plans, exchange data, shipping and warranty details, and options. Small helpers
 * answer product-type questions through the attributes object and return false when attributes is
 * null. getDiscount returns 0f for a missing amount. getDeliveryDate uses lineItemId as the key
 * into the options map, so it depends on both being set.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemAttributes;
import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemRewardsInfo;
import com.samsung.ecom.net.ecom.api.model.EcomDeviceInfo;
import com.samsung.ecom.net.ecom.api.model.EcomExchangeTradeInInfo;
import com.samsung.ecom.net.ecom.api.model.EcomFinancePlan;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartAssurantWarrantyInfo;
import com.samsung.ecom.net.ecom.api.model.EcomShoppingCartOptions;
import com.samsung.ecom.net.radon.api.model.RadonDateRange;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomCartLineItemBase {
    /**
     * Compared with skuId by isHaulAway.
     */
    public static final String SKU_HAUL_AWAY = "HA-HAUL-AWY";

    @SerializedName("line_item_id")
    public String lineItemId;

    /**
     * Boxed, so an absent quantity stays null rather than 0.
     */
    @SerializedName("quantity")
    public Integer quantity;

    @SerializedName("sku_id")
    public String skuId;

    @SerializedName("store_id")
    public String storeId;

    @SerializedName("original_sku_id")
    public String originalSkuId;

    @SerializedName("status")
    public String status;

    @SerializedName("attributes")
    public EcomCartLineItemAttributes attributes;

    @SerializedName("discount")
    public  EcomDiscount discount;

    @SerializedName("promo_note")
    public String promoNote;

    @SerializedName("rewards")
    public EcomCartLineItemRewardsInfo rewards;

    @SerializedName("finance_plans")
    public List<EcomFinancePlan> financePlan;

    @SerializedName("finance_plan_id")
    public String financePlanId;

    /**
     * Exchange id associated with the item, can be null
     */
    @SerializedName("exchange_id")
    public String exchangeId;

    @SerializedName("exchange")
    public EcomExchangeTradeInInfo exchangeTradeInInfo;

    @SerializedName("exchange_attributes")
    public EcomExchangeAttributes exchangeAttributes;

    @SerializedName("flash_sale")
    public boolean flashSale;

    @SerializedName("shipping_type")
    public String shippingType;

    @SerializedName("skip_inventory")
    public boolean skipInventory;

    @SerializedName(value = "warranty_info")
    public EcomShoppingCartAssurantWarrantyInfo warrantyInfo;

    /**
     * Holds several warranty infos as an array, next to the single warrantyInfo above.
     */
    @SerializedName(value = "assurant_warranty_infos")
    public EcomShoppingCartAssurantWarrantyInfo[] assurantWarrantyInfo;

    /**
     * A primitive, so a missing key leaves 0.
     */
    @SerializedName("reward_points")
    public int rewardPoints;

    @SerializedName("device_info")
    public List<EcomDeviceInfo> ecomDeviceInfo;

    /**
     * Has no SerializedName, so its JSON key follows Gson's field naming; getDeliveryDate reads
     * it.
     */
    public EcomShoppingCartOptions options;

    /**
     * Looks up this item's lineItemId in options.lineItems and returns the requested delivery date
     * stored for it. The result is null when options, the map or the entry is absent, or when the
     * stored date itself is null.
     */
    public RadonDateRange getDeliveryDate() {
        if (options != null && options.lineItems != null && !options.lineItems.isEmpty() && options.lineItems.containsKey(lineItemId)) {
            return options.lineItems.get(lineItemId).requestDeliveryDate;
        }
        return null;
    }

    /**
     * Returns the discount amount as a float, or 0f when the discount or its amount is absent; an
     * amount of 15 gives 15.0f.
     */
    public float getDiscount() {
        if (discount != null && discount.amount != null) {
            return discount.amount.floatValue();
        }
        return 0f;
    }
	/**
	 * Calling equals on the constant means a null skuId simply gives false.
	 */
	public boolean isHaulAway() {
		return SKU_HAUL_AWAY.equals(skuId);
	}

    public boolean isHAProduct() {
        return attributes != null && attributes.isHAProduct();
    }

	public boolean isTVProduct() {
        return attributes != null && attributes.isTVProduct();
	}

    /**
     * True only when the attributes report a TV product that is also schedulable; a null
     * attributes object gives false.
     */
    public boolean isSchedulableTVProduct() {
        return attributes != null && attributes.isTVProduct() && attributes.isTVSchedulable();
    }

    public boolean isInstallationProduct() {
        return attributes != null && attributes.isInstallationProduct();
    }

    /**
     * Prints only the ids, quantity, SKU, status, attributes and promo note; the attributes use
     * their own toString.
     */
    @Override
    public String toString() {
        StringBuilder cartLineItemBase = new StringBuilder();
        cartLineItemBase.append("EcomCartLineItemBase {");
        cartLineItemBase.append("lineItemId='").append(lineItemId).append('\'');
        cartLineItemBase.append(", quantity=").append(quantity);
        cartLineItemBase.append(", skuId='").append(skuId).append('\'');
        cartLineItemBase.append(", status='").append(status).append('\'');
        cartLineItemBase.append(", attributes=").append(attributes);
        cartLineItemBase.append(", promoNote=").append(promoNote);
        cartLineItemBase.append('}');
        return cartLineItemBase.toString();
    }
}
