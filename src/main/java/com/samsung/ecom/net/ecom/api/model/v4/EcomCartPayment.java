/*
 * A cart payment: the payment info, how the cost is split, and the transaction details.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomCartPayment {
    @SerializedName("payment_info")
    public EcomPaymentInfo paymentInfo;

    @SerializedName("cost_split")
    public EcomCostSplit costSplit;

    @SerializedName("transaction_info")
    public EcomTransactionInfo ecomTransactionInfo;
}
