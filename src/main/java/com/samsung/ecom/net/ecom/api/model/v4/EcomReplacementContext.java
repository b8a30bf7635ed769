/*
 * Wraps the replacement_id string that identifies a replacement.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomReplacementContext {
    @SerializedName("replacement_id")
    public String replacementId;
}
