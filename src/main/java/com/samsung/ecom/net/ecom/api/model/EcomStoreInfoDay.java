/*
 * Pairs a day's opening and closing times; either one is null when its JSON key is absent.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomStoreInfoDay {
    @SerializedName("open")
    public EcomStoreInfoHour open;

    @SerializedName("close")
    public EcomStoreInfoHour close;

}
