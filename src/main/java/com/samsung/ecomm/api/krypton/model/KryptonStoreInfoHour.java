/*
 * A time of day as hour and minute ints; a missing key reads as 0.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonStoreInfoHour {

    @SerializedName("hour")
    public int hour;

    @SerializedName("minute")
    public int minute;

}
