/*
 * Refund amount and tax for one entry of a refund summary's line item map.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomRefunds {
    @SerializedName("refund_amount")
    public Number refundAmount;
    @SerializedName("tax")
    public Number tax;
}
