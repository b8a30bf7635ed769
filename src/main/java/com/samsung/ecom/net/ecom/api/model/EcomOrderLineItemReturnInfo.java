package com.samsung.ecom.net.ecom.api.model;

import java.util.HashMap;

import ra.c_2;

public class EcomOrderLineItemReturnInfo {

    @c_2("schema_version")
    public String schemaVersion;

    /**
     * rma and items are separate maps, each a HashMap with no iteration order.
     */
    @c_2("rma")
    public HashMap<String, EcomOrderLineItemReturnRMA> rma;

    @c_2("items")
    public HashMap<String, EcomOrderLineItemReturnItems> items;
}
