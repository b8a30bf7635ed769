package com.samsung.ecom.net.promo.api.model;

import java.util.ArrayList;

import ra.c_2;

public class FulfillmentConfigGroupFamilyOptions {

    @c_2("name")
    public String name;

    @c_2("options")
    public ArrayList<FulfillmentGroupOptions> options;
    public String getName() {
        return name;
    }

    /**
     * Returns the same ArrayList as the public field, so changes made through either are shared.
     */
    public ArrayList<FulfillmentGroupOptions> getOptions() {
        return options;
    }
}
