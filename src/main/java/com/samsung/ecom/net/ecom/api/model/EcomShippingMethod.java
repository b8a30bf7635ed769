/*
 * Gson model of a shipping method: id, names, carrier, cost, code, a list of localized fields and
 * min and max bounds, plus a short toString.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomShippingMethod {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("carrier_code")
    public String carrierCode;

    @SerializedName("cost")
    public EcomCurrency cost;

    @SerializedName("code")
    public String code;

    /**
     * Declared as Number so any JSON numeric form fits. Callers read it through intValue or
     * doubleValue, and max below works the same way.
     */
    @SerializedName("min")
    public Number min;

    @SerializedName("localized_fields")
    public List<String> localizedFields;

    @SerializedName("max")
    public Number max;

    /**
     * Prints only id, name and description.
     */
    @Override
    public String toString() {
        return "ShippingMethod{" +
                "id='" + id + '\'' +
                "name='" + name + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
