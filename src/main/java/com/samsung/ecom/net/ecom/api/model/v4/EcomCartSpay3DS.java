/*
 * 3DS data for a wallet payment: type, version and data, each kept as a string.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomCartSpay3DS {
    @SerializedName("type")
    public String type;

    @SerializedName("version")
    public String version;

    @SerializedName("data")
    public String data;
}
