/*
 * Holds the name, numeric code and message read from a promo response's result object.
 */
package com.samsung.ecom.net.util.retro.model;

import com.google.gson.annotations.SerializedName;

public class PromoResult {

    @SerializedName("name")
    public String name;

    @SerializedName("code")
    public Integer code;

    @SerializedName("msg")
    public String msg;

}
