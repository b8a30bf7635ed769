package com.samsung.ecomm.commons.ui.fragment.model;

import ra.c_2;

/**
 * iFrame data.data
 */
public class EcomIFrameDataData {
    /**
     * The annotation values mix key styles: storeId is camelCase, while zipcode and store_name are
     * not.
     */
    @c_2("zipcode")
    public String zipcode;

    @c_2("storeId")
    public String storeId;

    @c_2("store_name")
    public String storeName;
}
