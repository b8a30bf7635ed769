/*
 * Gson request body bundling a finance application, a shipping address, terms acceptance flags and
 * secret question answers into one carrier finance submission.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomCarrierFinanceShippingPayload {

    @SerializedName("application")
    public EcomApplicantDetails application;

    @SerializedName("shipping_address")
    public EcomShippingInfoPayload shippingAddress;

    @SerializedName("tc")
    public EcomCarrierFinanceTc tc;


    @SerializedName("secret_questions")
    public List<EcomSecretQuestionAnswer> secretQuestions;
}
