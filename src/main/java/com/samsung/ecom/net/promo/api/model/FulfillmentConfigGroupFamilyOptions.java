/*
 * Gson maps a named group together with its list of FulfillmentGroupOptions onto public fields,
 * which getters also expose.
 */
package com.samsung.ecom.net.promo.api.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class FulfillmentConfigGroupFamilyOptions {

    @SerializedName("name")
    public String name;

    /**
     * The field type is ArrayList rather than List, so Gson builds an ArrayList and callers
     * receive that concrete type.
     */
    @SerializedName("options")
    public ArrayList<FulfillmentGroupOptions> options;
    public String getName() {
        return name;
    }

    public ArrayList<FulfillmentGroupOptions> getOptions() {
        return options;
    }
}
