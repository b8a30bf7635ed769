/*
 * Device identifiers read from the uppercase IMEI, ESN and MEID JSON keys.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomImeiEsnMeidModel {

    @SerializedName("IMEI")
    public String imei;

    @SerializedName("ESN")
    public String esn;

    @SerializedName("MEID")
    public String meid;

    /**
     * Uses getSimpleName, so a subclass prints its own name before the three values.
     */
    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "{" +
                "imei='" + imei + '\'' +
                ", esn='" + esn + '\'' +
                ", meid='" + meid + '\'' +
                '}';
    }
}
