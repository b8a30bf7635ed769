package com.samsung.ecom.net.ecom.api.model;

import java.util.HashMap;

import ra.c_2;

public class EcomOrderLineItemRefundSummary {

    @c_2("refund")
    public EcomCurrency refund;

    /**
     * Both maps nest this same type, so walking them needs recursion and can go to any depth.
     */
    @c_2("additional_refunds")
    public HashMap<String, EcomOrderLineItemRefundSummary> additionalRefunds;

    @c_2("refund_deductions")
    public HashMap<String, EcomOrderLineItemRefundSummary> refundDeductions;

    /**
     * refundAmount and tax carry no tag, unlike the fields above.
     */
    public Number refundAmount;

    public Number tax;

}
