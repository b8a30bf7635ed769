/*
 * Weekly opening hours with one KryptonStoreInfoDay per weekday, each read from its lowercase day
 * key. A day whose key is missing stays null, so callers must null-check before reading open or
 * close.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonStoreHours {


    @SerializedName("monday")
    public KryptonStoreInfoDay monday;

    @SerializedName("tuesday")
    public KryptonStoreInfoDay tuesday;

    @SerializedName("wednesday")
    public KryptonStoreInfoDay wednesday;

    @SerializedName("thursday")
    public KryptonStoreInfoDay thursday;

    @SerializedName("friday")
    public KryptonStoreInfoDay friday;

    @SerializedName("saturday")
    public KryptonStoreInfoDay saturday;

    @SerializedName("sunday")
    public KryptonStoreInfoDay sunday;

}
