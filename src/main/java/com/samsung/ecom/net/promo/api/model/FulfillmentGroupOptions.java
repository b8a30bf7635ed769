/*
 * Gson maps one fulfillment option onto public fields, which getters also expose: an item, an
 * option and the product strings it applies to.
 */
package com.samsung.ecom.net.promo.api.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class FulfillmentGroupOptions {

    @SerializedName("item")
    public String item;

    @SerializedName("option")
    public String option;

    /**
     * This stays null, not an empty list, when "product" is absent.
     */
    @SerializedName("product")
    public ArrayList<String> product;

    public String getItem() {
        return item;
    }

    public String getOption() {
        return option;
    }

    public ArrayList<String> getProduct() {
        return product;
    }
}
