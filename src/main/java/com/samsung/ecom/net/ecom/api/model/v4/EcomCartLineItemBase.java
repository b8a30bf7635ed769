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

import ra.c_2;

/**
 * Shared line item fields and lookups. Number amounts are read through floatValue(), so large
 * values may lose precision.
 */
public class EcomCartLineItemBase {
    public static final String SKU_HAUL_AWAY = "HA-HAUL-AWY";

    @c_2("line_item_id")
    public String lineItemId;

    @c_2("quantity")
    public Integer quantity;

    @c_2("sku_id")
    public String skuId;

    @c_2("store_id")
    public String storeId;

    @c_2("original_sku_id")
    public String originalSkuId;

    @c_2("status")
    public String status;

    @c_2("attributes")
    public EcomCartLineItemAttributes attributes;

    @c_2("discount")
    public  EcomDiscount discount;

    @c_2("promo_note")
    public String promoNote;

    @c_2("rewards")
    public EcomCartLineItemRewardsInfo rewards;

    @c_2("finance_plans")
    public List<EcomFinancePlan> financePlan;

    @c_2("finance_plan_id")
    public String financePlanId;

    /**
     * Exchange id associated with the item, can be null
     */
    @c_2("exchange_id")
    public String exchangeId;

    @c_2("exchange")
    public EcomExchangeTradeInInfo exchangeTradeInInfo;

    @c_2("exchange_attributes")
    public EcomExchangeAttributes exchangeAttributes;

    @c_2("flash_sale")
    public boolean flashSale;

    @c_2("shipping_type")
    public String shippingType;

    @c_2("skip_inventory")
    public boolean skipInventory;

    @c_2(value = "warranty_info")
    public EcomShoppingCartAssurantWarrantyInfo warrantyInfo;

    @c_2(value = "assurant_warranty_infos")
    public EcomShoppingCartAssurantWarrantyInfo[] assurantWarrantyInfo;

    @c_2("reward_points")
    public int rewardPoints;

    @c_2("device_info")
    public List<EcomDeviceInfo> ecomDeviceInfo;

    /**
     * No c_2 here, unlike the other fields; null until assigned.
     */
    public EcomShoppingCartOptions options;

    /**
     * Looks up this item's entry by lineItemId. Null when options, its map or the key is absent.
     */
    public RadonDateRange getDeliveryDate() {
        if (options != null && options.lineItems != null && !options.lineItems.isEmpty() && options.lineItems.containsKey(lineItemId)) {
            return options.lineItems.get(lineItemId).requestDeliveryDate;
        }
        return null;
    }

    /**
     * A missing discount or amount gives 0. An amount of 5 gives 5.0f.
     */
    public float getDiscount() {
        if (discount != null && discount.amount != null) {
            return discount.amount.floatValue();
        }
        return 0f;
    }
	/**
	 * Calling equals on the constant keeps a null skuId safe; it then gives false.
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
     * True only when the attributes mark the item as both a TV and schedulable.
     */
    public boolean isSchedulableTVProduct() {
        return attributes != null && attributes.isTVProduct() && attributes.isTVSchedulable();
    }

    public boolean isInstallationProduct() {
        return attributes != null && attributes.isInstallationProduct();
    }

    /**
     * Lists only identity, quantity, status, attributes and promo note; prices and discounts are
     * left out.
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
