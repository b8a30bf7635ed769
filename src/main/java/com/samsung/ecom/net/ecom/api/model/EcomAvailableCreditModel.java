/*
 * Gson model of a customer's available credit, whether a finance application was created, and a
 * numeric purchase-flow value under a camel-case key.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomAvailableCreditModel {

    @SerializedName("available_credit")
    public Number availableCredit;

    @SerializedName("finance_application_created")
    public Boolean financeApplicationCreated;

    @SerializedName("sUPAndFinCarCompletedPurchaseFlows")
    public Number supAndFinCarCompletedPurchaseFlows;
}
