/*
 * Wraps a list of EcomCreditApplication under the credit_applications key.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomCreditApplicationsPayload {
    @SerializedName("credit_applications")
    public List<EcomCreditApplication> creditApplications;
}
