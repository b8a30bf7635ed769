/*
 * Holds three strings, type, version and data, each under the key of the same name.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomSPayCryptoGram {

    @SerializedName("type")
    public String type;

    @SerializedName("version")
    public String version;

    @SerializedName("data")
    public String data;
}
