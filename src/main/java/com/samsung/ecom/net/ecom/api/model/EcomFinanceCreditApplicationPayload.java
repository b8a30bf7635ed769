/*
 * Wraps a credit application so Gson nests it under the credit_application key of the JSON body.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomFinanceCreditApplication;

import com.google.gson.annotations.SerializedName;

public class EcomFinanceCreditApplicationPayload {

    @SerializedName("credit_application")
    public EcomFinanceCreditApplication creditApplication;
}
