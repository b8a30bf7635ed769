/*
 * Carrier installment terms: a contract term typed Object, plus three currency-and-amount objects
 * for the total financed, the down payment and the monthly payment. Each is keyed by its own JSON
 * name.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomLineItemCarrierInstallmentDetails {

    @SerializedName("installment_contract_term")
    public Object carrierContractTerm;

    @SerializedName("total_amount_financed")
    public EcomLineItemCarrierAmtFinanced carrierAmtFinanced;

    @SerializedName("down_payment_amount")
    public EcomLineItemCarrierDownPayment carrierDownPayment;

    @SerializedName("monthly_installment_payment")
    public EcomLineItemCarrierMonthlyPayment carrierMonthlyPayment;


}
