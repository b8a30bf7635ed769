/*
 * One service fee entry: an id, an amount with a USD-only currency enum, a description, a type, a
 * name, and an applied flag that is false when absent.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomExchangeServiceFeeDetail {
    public enum Value {
        @SerializedName("USD")USD
    }

    @SerializedName("id")
    public String id;

    @SerializedName("amount")
    public Number amount;

    @SerializedName("currency")
    public EcomExchangeServiceFeeDetail.Value currency;

    @SerializedName("description")
    public String description;

    @SerializedName("type")
    public String type;

    @SerializedName("name")
    public String name;

    @SerializedName("applied")
    public boolean applied;
}
