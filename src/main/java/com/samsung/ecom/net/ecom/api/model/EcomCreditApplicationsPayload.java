package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

public class EcomCreditApplicationsPayload {
    @c_2("credit_applications")
    public List<EcomCreditApplication> creditApplications;
}
