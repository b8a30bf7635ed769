/*
 * Wraps per-carrier number-port payloads; only the att field's type carries postal_code, while
 * sprint uses the base type.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCarrierNumberPortPayload4 {
    @SerializedName("att")
    public EcomCarrierNumberPortPayload att;

    @SerializedName("sprint")
    public EcomCarrierNumberPortPayload2 sprint;
}
