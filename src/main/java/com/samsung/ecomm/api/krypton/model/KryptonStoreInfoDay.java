/*
 * One day's hours, given as an open time and a close time.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonStoreInfoDay {

    @SerializedName("open")
    public KryptonStoreInfoHour open;

    @SerializedName("close")
    public KryptonStoreInfoHour close;

}
