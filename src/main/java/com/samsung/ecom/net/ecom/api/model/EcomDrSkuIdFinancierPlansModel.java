/*
 * Pairs one SKU id with the list of plan strings stored under plans.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomDrSkuIdFinancierPlansModel {

    @SerializedName("dr_sku_id")
    public String drSkuId;

    @SerializedName("plans")
    public List<String> plans;

}
