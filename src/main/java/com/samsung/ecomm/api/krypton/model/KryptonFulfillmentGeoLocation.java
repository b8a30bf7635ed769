/*
 * Gson binding for a geographic point, where the JSON keys lat and long fill boxed Doubles that
 * stay null when the keys are absent.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonFulfillmentGeoLocation {

    @SerializedName(value = "lat")
    public Double latitude;

    /**
     * long is a Java keyword, so this JSON key has to be mapped onto a field with a different
     * name.
     */
    @SerializedName(value = "long")
    public Double longitude;
}
