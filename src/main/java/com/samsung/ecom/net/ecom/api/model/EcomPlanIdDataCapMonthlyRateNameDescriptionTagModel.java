/*
 * Plan details as Gson-mapped strings: id, data cap, monthly rate, name, description and tags.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class EcomPlanIdDataCapMonthlyRateNameDescriptionTagModel {

    @SerializedName("plan_id")
    public String planId;

    @SerializedName("data_cap")
    public String dataCap;

    @SerializedName("monthly_rate")
    public String monthlyRate;

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    /**
     * The singular "tag" key must hold a JSON array, which fills this String array.
     */
    @SerializedName("tag")
    public String[] tags;
}
