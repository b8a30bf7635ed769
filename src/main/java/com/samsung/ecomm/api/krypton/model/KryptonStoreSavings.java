/*
 * Savings at one store; percentageSavings is a Number, so integral or fractional JSON values both
 * fit.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonStoreSavings {

    @SerializedName("storeId")
    public String storeId;

    @SerializedName("totalSavings")
    public KryptonPrice totalSavings;

    @SerializedName("percentageSavings")
    public Number percentageSavings;
}
