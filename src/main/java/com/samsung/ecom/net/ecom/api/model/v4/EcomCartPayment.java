package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public class EcomCartPayment {
    /**
     * Any of the three parts may be null.
     */
    @c_2("payment_info")
    public EcomPaymentInfo paymentInfo;

    @c_2("cost_split")
    public EcomCostSplit costSplit;

    @c_2("transaction_info")
    public EcomTransactionInfo ecomTransactionInfo;
}
