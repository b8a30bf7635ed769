/*
 * Gson model of one shipping option: id, carrier code, name and description.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomShippingOptions {

    @SerializedName("id")
    public String id;
    @SerializedName("carrier_code")
    public String carrierCode;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;

    /**
     * Prints only id and description, so carrierCode and name stay out of logs.
     */
    @Override
    public String toString() {
        return "ShippingOptions{" +
                "id='" + id + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
