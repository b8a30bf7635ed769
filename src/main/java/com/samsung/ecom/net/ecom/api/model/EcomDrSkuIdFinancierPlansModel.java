package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

/**
 * Links one DR SKU id to its list of plan names.
 */
public class EcomDrSkuIdFinancierPlansModel {

    @c_2("dr_sku_id")
    public String drSkuId;

    @c_2("plans")
    public List<String> plans;

}
