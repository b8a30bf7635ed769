/*
 * Gson-mapped order count with a list of order ids. The total comes from the JSON, not from the
 * list size.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomOrderTotal {

    @SerializedName("total")
    public long total;

    @SerializedName("orders")
    public List<EcomOrderId> orders;

}
