/*
 * Opening and closing times for one date. Gson fills the private string fields through reflection.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomHoursItem {
    @SerializedName("date")
    private String date;

    @SerializedName("open")
    private String open;

    @SerializedName("close")
    private String close;
}
