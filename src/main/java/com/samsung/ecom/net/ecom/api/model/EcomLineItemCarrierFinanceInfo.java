/*
 * Trade-in selection plus pay-off and pay-up amounts and their taxes. The amounts are typed
 * Object, so Gson returns a Double for JSON numbers, a String for text and a map for objects.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomLineItemCarrierFinanceInfo {

    @SerializedName("pay_off_amount_tax")
    public Object payOffAmtTax;

    @SerializedName("trade_in_selection")
    public String tradeInSelection;

    @SerializedName("pay_up_amount")
    public Object payUpAmt;

    @SerializedName("pay_up_amount_tax")
    public Object payUpAmtTax;

    @SerializedName("pay_off_amount")
    public Object payOffAmt;
}
