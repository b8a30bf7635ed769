/*
 * Requirement flags; carrier_activation reads false when absent because the field is a primitive
 * boolean.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomRequires {
    @SerializedName("carrier_activation")
    public boolean carrierActivation;
}
