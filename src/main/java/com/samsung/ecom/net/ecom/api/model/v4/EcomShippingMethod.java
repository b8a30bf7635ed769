/*
 * Gson-mapped shipping option with ids, a carrier code, min and max numbers, a cost and parallel
 * localized field and value lists. The only behavior is toString, which prints id, name and
 * description for logging or debugging.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Suppresses unused warnings, as Gson sets these fields by reflection.
 */
@SuppressWarnings("UnusedDeclaration")
public class EcomShippingMethod {

    @SerializedName("id")
    public String id;

    @SerializedName("shipping_method")
    public String shippingMethod;

    @SerializedName("carrier_code")
    public String carrierCode;

    @SerializedName("code")
    public String code;

    @SerializedName("max")
    public Number max;

    @SerializedName("min")
    public Number min;

    /**
     * Paired with localized_values below; the class itself does not link the two lists.
     */
    @SerializedName("localized_fields")
    public List<String> localizedFields;

    @SerializedName("localized_values")
    public List<String> localizedValues;

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("cost")
    public Number cost;

    @Override
    public String toString() {
        // For id "a1", name "Std" and description "Two day" this yields
        // ShippingMethod{id='a1'name='Std', description='Two day'}; null fields print as null.
        return "ShippingMethod{" +
                "id='" + id + "'name='" + name + '\'' +
                ", description='" + description + '\'' +
                '}';
    }


}
