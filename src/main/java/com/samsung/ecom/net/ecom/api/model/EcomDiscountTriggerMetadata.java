/*
 * Carries one string, read from the cheaper_store key.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomDiscountTriggerMetadata {
    @SerializedName("cheaper_store")
    public String cheaperStore;
}
