/*
 * One carrier protection plan with an id, a name, and an untyped price that Gson fills with
 * whatever JSON type arrives.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomLineItemCarrierInfoProtectionPlan {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("price")
    public Object price;
}
