/*
 * Gson holder carrying the minimum payable amount under min_payable_amount.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomGrvInfo {
    @SerializedName("min_payable_amount")
    public Number minimumPayableAmount;
}
