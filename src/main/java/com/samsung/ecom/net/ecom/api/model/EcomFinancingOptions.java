package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

/**
 * plan_id and finance_plan_id are two fields here, while EcomFinancePlan folds both keys into one.
 * A single sku_id and a list of eligible SKUs also sit side by side.
 */
public class EcomFinancingOptions {

    @c_2("plan_id")
    public String planId;

    @c_2("finance_plan_id")
    public String financePlanId;

    @c_2("financing_eligible_skus")
    public List<String> financingEligibleSkus;

    @c_2("sku_id")
    public String skuId;

    @c_2("id")
    public String id;

    @c_2("related_product_families")
    public List<String> relatedProductFamilies;

    @c_2("modified_date")
    public String modifiedDate;


    @c_2("created_date")
    public String createdDate;


}
