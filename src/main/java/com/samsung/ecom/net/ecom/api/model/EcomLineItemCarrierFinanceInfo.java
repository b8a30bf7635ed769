package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * All four amounts are Objects. trade_in_selection is the only field here with a String type.
 */
public class EcomLineItemCarrierFinanceInfo {

    @c_2("pay_off_amount_tax")
    public Object payOffAmtTax;

    @c_2("trade_in_selection")
    public String tradeInSelection;

    @c_2("pay_up_amount")
    public Object payUpAmt;

    @c_2("pay_up_amount_tax")
    public Object payUpAmtTax;

    @c_2("pay_off_amount")
    public Object payOffAmt;
}
