/*
 * Request body for adding or updating a cart line item, written to snake_case JSON by Gson, with
 * optional nested sub line items in lineItems. convertToSubLineItem turns a top-level payload into
 * that nested form.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class EcomCartLineItemPayload {

    @SerializedName("sku_id")
    public String skuId;

    @SerializedName("line_items")
    public List<EcomCartSubLineItemPayload> lineItems;
    @SerializedName("line_item_id")
    public String lineItemId;
    /**
     * Boxed, so leaving it null drops the key, because Gson skips null fields by default.
     */
    @SerializedName("quantity")
    public Integer quantity;
    @SerializedName("custom_attributes")
    public HashMap<String, String> customAttr;
    @SerializedName("exchange_id")
    public String exchangeId;
    @SerializedName("finance_plan_id")
    public String financePlanId;

    @SerializedName("flash_sale")
    private Boolean flashSale;

    public EcomCartLineItemPayload() {

    }


    /**
     * Copies the identifying fields into a new sub line item.
     *
     * @return instance of {@link EcomCartSubLineItemPayload}
     */
    public EcomCartSubLineItemPayload convertToSubLineItem() {
        // Copies six fields; lineItems and flashSale are not carried over, and mustShipWithParent
        // stays null. customAttr is assigned by reference, so both payloads share one map and a
        // change through either is seen in the other.
        EcomCartSubLineItemPayload result = new EcomCartSubLineItemPayload();

        result.exchangeId = exchangeId;
        result.financePlanId = financePlanId;
        result.lineItemId = lineItemId;
        result.quantity = quantity;
        result.skuId = skuId;
        result.customAttr = customAttr;

        return result;
    }

    @Override
    public String toString() {
        return "CartLineItemPayload{" +
                "quantity=" + quantity +
                ", skuId='" + skuId + '\'' +
                '}';
    }
}
