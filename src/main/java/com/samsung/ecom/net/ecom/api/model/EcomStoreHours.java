/*
 * Maps a store's weekly schedule from JSON, with one EcomStoreInfoDay per weekday key, each
 * holding open and close times.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomStoreHours {
    /**
     * A weekday missing from the JSON leaves its field null.
     */
    @SerializedName("monday")
    public EcomStoreInfoDay monday;

    @SerializedName("tuesday")
    public EcomStoreInfoDay tuesday;

    @SerializedName("wednesday")
    public EcomStoreInfoDay wednesday;

    @SerializedName("thursday")
    public EcomStoreInfoDay thursday;

    @SerializedName("friday")
    public EcomStoreInfoDay friday;

    @SerializedName("saturday")
    public EcomStoreInfoDay saturday;

    @SerializedName("sunday")
    public EcomStoreInfoDay sunday;

}
