/*
 * Cart kinds Gson reads from B2C, B2B, ALL or lowercase unknown. A string outside these
 * deserializes to null, not to unknown.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public enum EcomCartType {
    @SerializedName("B2C")
    B2C,

    @SerializedName("B2B")
    B2B,

    @SerializedName("ALL")
    ALL,

    @SerializedName("unknown")
    unknown;
}
