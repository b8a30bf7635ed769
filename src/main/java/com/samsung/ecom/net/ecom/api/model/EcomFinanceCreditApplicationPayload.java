package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomFinanceCreditApplication;

import ra.c_2;

/**
 * Wraps one EcomFinanceCreditApplication under the credit_application entry.
 */
public class EcomFinanceCreditApplicationPayload {

    @c_2("credit_application")
    public EcomFinanceCreditApplication creditApplication;
}
