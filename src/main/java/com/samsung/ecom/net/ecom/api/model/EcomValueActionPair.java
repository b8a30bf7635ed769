/*
 * A list of string values paired with one action string, as used in the wishlist's tags_array.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomValueActionPair {
    @SerializedName("value")
    public List<String> value;

    @SerializedName("action")
    public String action;
}
