/*
 * A time of day as hour and minute; absent keys read as 0, which looks the same as midnight.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomStoreInfoHour {
    @SerializedName("hour")
    public int hour;

    @SerializedName("minute")
    public int minute;

}
