/*
 * Wraps the external payment payload under the payload key.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomCartExternalAttr {
    @SerializedName("payload")
    public EcomCartExternalPayload payload;
}
