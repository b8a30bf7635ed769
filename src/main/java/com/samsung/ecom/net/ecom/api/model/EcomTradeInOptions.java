/*
 * Two string lists read from the keys fail and pass.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomTradeInOptions {

    @SerializedName("fail")
    public List<String> fail;

    @SerializedName("pass")
    public List<String> pass;
}
