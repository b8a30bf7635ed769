/*
 * Gson model of a traded-in device, with a helper that scales the estimated total discount by the
 * device quantity.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class EcomExchangeDeviceInfo {

    @SerializedName("category")
    public String category;

    @SerializedName("name")
    public String name;

    @SerializedName("brand")
    public String brand;

    @SerializedName("grade")
    public String grade;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("state")
    public EcomExchangeDeviceState state;

    @SerializedName("device_grade")
    public String deviceGrade;

    @SerializedName("quantity")
    public Number quantity;

    @SerializedName("imei")
    public String imei;

    @SerializedName("estimated_discount")
    public EcomEstimatedDiscount estimatedDiscount;

    @SerializedName("external_attributes")
    public HashMap<String, String> externalAttributes;

    @SerializedName("delayed_gratification")
    public boolean delayedGratification;


    /**
     * Returns def unless estimatedDiscount.total.amount is present. If it is, returns amount times
     * getQuantity(1). For example, amount 150 with quantity 2 gives 300.0, and a missing quantity
     * counts as 1.
     */
    public float getEstimatedDiscountTotalValue(float def) {
        float value = def;
        if (this.estimatedDiscount != null
                && this.estimatedDiscount.total != null
                && this.estimatedDiscount.total.amount != null) {
            value = estimatedDiscount.total.amount.floatValue() * getQuantity(1);
        }
        return value;
    }

    /**
     * Truncates through intValue, so a quantity of 2.7 becomes 2. Returns defaultValue when
     * quantity is null.
     */
    public int getQuantity(int defaultValue) {
        int finalValue = defaultValue;
        if(quantity != null) {
            finalValue  = quantity.intValue();
        }
        return finalValue;
    }
}
