/*
 * One store-hours entry: a date with open and close times, all kept as unparsed strings.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomBopisStoreInfoHoursResponse {

    @SerializedName("date")
    public String date;

    @SerializedName("open")
    public String open;

    @SerializedName("close")
    public String close;

}
