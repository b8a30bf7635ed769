package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Amounts use Number; the application flag is a nullable Boolean.
 */
public class EcomAvailableCreditModel {

    @c_2("available_credit")
    public Number availableCredit;

    @c_2("finance_application_created")
    public Boolean financeApplicationCreated;

    @c_2("sUPAndFinCarCompletedPurchaseFlows")
    public Number supAndFinCarCompletedPurchaseFlows;
}
