package com.samsung.ecom.net.promo.api.model;

import java.util.ArrayList;

import ra.c_2;

public class FulfillmentGroupOptions {

    @c_2("item")
    public String item;

    @c_2("option")
    public String option;

    @c_2("product")
    public ArrayList<String> product;

    public String getItem() {
        return item;
    }

    public String getOption() {
        return option;
    }

    /**
     * Returns the same ArrayList held in the public field, so callers share any mutation.
     */
    public ArrayList<String> getProduct() {
        return product;
    }
}
