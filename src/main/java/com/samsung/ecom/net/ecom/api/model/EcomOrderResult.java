/*
 * Innermost order response layer, holding the list of EcomOrderWrapper entries.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomOrderResult {
    @SerializedName("orders")
    public List<EcomOrderWrapper> orders;
}
