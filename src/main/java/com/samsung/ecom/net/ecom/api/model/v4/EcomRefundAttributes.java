/*
 * Refund attributes holding a single hasDeductions flag, mapped from a camelCase key.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomRefundAttributes {
    @SerializedName("hasDeductions")
    private boolean hasDeductions;

}
