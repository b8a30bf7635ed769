/*
 * Gson model holding the estimated-tax tooltip text.
 */
package com.samsung.ecomm.api.krypton;

import com.google.gson.annotations.SerializedName;

public class EstimatedTaxToolTipData {
    @SerializedName("body")
    public String body;
}
