/*
 * Gson-mapped subscription metadata: a display name and the boolean read from is_b2b.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomSubscriptionMetadata {

    @SerializedName("display_name")
    public String displayName;

    @SerializedName("is_b2b")
    public boolean isB2B;
}
