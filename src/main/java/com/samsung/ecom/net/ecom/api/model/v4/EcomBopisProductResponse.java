/*
 * Read-only Gson model of one product's availability. It holds the SKU, delivery method, a list of
 * delivery slots, default and store-pickup flags, and a custom stock message. The fields are
 * private, filled by Gson through reflection, and exposed only through getters.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomBopisProductResponse {

    @SerializedName("delivery_slots")
    private List<EcomBopisDeliverySlotsItemResponse> deliverySlots;

    @SerializedName("delivery_method")
    private String deliveryMethod;

    @SerializedName("sku")
    private String sku;

    /**
     * Gson maps the key "is_default" to this field; its getter is named isIsDefault.
     */
    @SerializedName("is_default")
    private boolean isDefault;

    @SerializedName("custom_stock_message")
    private String customStockMessage;

    @SerializedName("store_pickup_available")
    private boolean storePickupAvailable;

    public String getCustomStockMessage() {
        return customStockMessage;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public List<EcomBopisDeliverySlotsItemResponse> getDeliverySlots() {
        return deliverySlots;
    }

    public String getSku() {
        return sku;
    }

    /**
     * Returns false when "is_default" was absent, because the field is a primitive.
     */
    public boolean isIsDefault() {
        return isDefault;
    }

    public boolean isStorePickupAvailable() {
        return storePickupAvailable;
    }

    /**
     * The label in the string form is a fixed literal, not built from the SKU. Delivery slots
     * print through each item's own toString inside the list's string form.
     */
    @Override
    public String toString()
    {
        return
                "SMG960UZBAXAAItem{" +
                        "delivery_slots = '" + deliverySlots + '\'' +
                        ",delivery_method = '" + deliveryMethod + '\'' +
                        ",sku = '" + sku + '\'' +
                        ",is_default = '" + isDefault + '\'' +
                        ",store_pickup_available = '" + storePickupAvailable + '\'' +
                        ",custom_stock_message = '" + customStockMessage + '\'' +
                        "}";
    }
}
