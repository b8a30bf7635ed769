/*
 * Gson payload of a version-info response: a minimum APK version as an int, two version strings,
 * and a name.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonGetAPIVersionResponsePayload {

    /**
     * Primitive int, so a response without this key deserializes to 0.
     */
    @SerializedName(value = "min_apk_version")
    public int minAPKVersion;

    @SerializedName(value = "radon_version")
    public String radonVersion;

    @SerializedName(value = "ecom_version")
    public String ecomVersion;

    /**
     * The JSON key companyName is read into a field named internalName, so searches by JSON key
     * will not find the field name.
     */
    @SerializedName(value = "companyName")
    public String internalName;
}
