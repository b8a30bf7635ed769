/*
 * Wraps a single external reference string read from the "reference" key.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomRTCExternalAttributes {

    @SerializedName("reference")
    public String reference;
}
