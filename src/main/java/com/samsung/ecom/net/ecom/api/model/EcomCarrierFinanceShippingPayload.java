package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

/**
 * Combines applicant details, shipping address, terms flags and secret question answers.
 */
public class EcomCarrierFinanceShippingPayload {

    @c_2("application")
    public EcomApplicantDetails application;

    @c_2("shipping_address")
    public EcomShippingInfoPayload shippingAddress;

    @c_2("tc")
    public EcomCarrierFinanceTc tc;


    @c_2("secret_questions")
    public List<EcomSecretQuestionAnswer> secretQuestions;
}
