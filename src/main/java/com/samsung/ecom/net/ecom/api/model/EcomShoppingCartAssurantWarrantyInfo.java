/*
 * Gson model of device details for a warranty item: serial, carrier, phone number, purchase date,
 * price, model, memory, color and sku. Every value is stored as a string.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomShoppingCartAssurantWarrantyInfo {
    @SerializedName("serial_number")
    public String serialNumber;
    @SerializedName("carrier")
    public String carrier;
    @SerializedName("mobile_number")
    public String mobileNumber;
    @SerializedName("product_purchase_date")
    public String productPurchaseDate;
    @SerializedName("product_price")
    public String productPrice;
    @SerializedName("model")
    public String model;
    @SerializedName("memory_size")
    public String memorySize;
    @SerializedName("color")
    public String color;
    @SerializedName("product_sku")
    public String productSku;


    /**
     * Includes only the serial number, so the phone number and the other details stay out of this
     * string.
     */
    @Override
    public String toString() {
        return "ShoppingCartServicePayload{" +
                "serialNumber=" + serialNumber +
                '}';
    }
}
