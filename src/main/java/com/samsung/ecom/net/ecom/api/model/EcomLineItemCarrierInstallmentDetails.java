package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * The contract term is an Object. The three amounts are separate wrapper types, each pairing a
 * currency with an Object amount.
 */
public class EcomLineItemCarrierInstallmentDetails {

    @c_2("installment_contract_term")
    public Object carrierContractTerm;

    @c_2("total_amount_financed")
    public EcomLineItemCarrierAmtFinanced carrierAmtFinanced;

    @c_2("down_payment_amount")
    public EcomLineItemCarrierDownPayment carrierDownPayment;

    @c_2("monthly_installment_payment")
    public EcomLineItemCarrierMonthlyPayment carrierMonthlyPayment;


}
