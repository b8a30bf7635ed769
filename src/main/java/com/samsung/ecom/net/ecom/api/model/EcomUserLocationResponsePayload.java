/*
 * Response holding the looked-up address under the key address.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomUserLocationResponsePayload {

    @SerializedName("address")
    public EcomUserAddress ecomUserAddress;
}
