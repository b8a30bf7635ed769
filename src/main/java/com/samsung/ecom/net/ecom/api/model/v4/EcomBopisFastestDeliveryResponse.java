/*
 * Gson model of one fastest-delivery entry: pickup eligibility and availability flags, a store ID
 * and name, and several custom stock messages. All fields are public and filled directly by Gson.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomBopisFastestDeliveryResponse {

        /**
         * Both pickup flags are primitives, so an absent key reads as false.
         */
        @SerializedName("store_pickup_eligible")
        public boolean storePickupEligible;

        @SerializedName("edd_custom_stock_message")
        public String eddCustomStockMessage;

        @SerializedName("esd_custom_stock_message")
        public String esdCustomStockMessage;

        @SerializedName("availability_custom_stock_message")
        public String availabilityCustomStockMessage;

        @SerializedName("store_id")
        public String storeId;

        @SerializedName("store_pickup_available")
        public boolean storePickupAvailable;

        @SerializedName("custom_stock_message")
        public String customStockMessage;

        @SerializedName("store_name")
        public String storeName;

    /**
     * The string form holds only a label and empty braces, with no field values.
     */
    @Override
    public String toString() {
        return "FastestDelivery{" +
                "}";
    }
}
