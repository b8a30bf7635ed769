/*
 * Result of a check read from the key sUP; it is a Boolean, so an absent key gives null.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomSupCheckResponse {

    @SerializedName("sUP")
    public Boolean isSup;

}
