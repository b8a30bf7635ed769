/*
 * Request body sending one PIN string under the key pinCode.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomValidatePinPayload {

    @SerializedName("pinCode")
    public String pinCode;
}
