package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

public class EcomCreditApplicationData {
    /**
     * The field name credit_application differs from its key, td_bank_credit_application. Use the
     * field name as it is.
     */
    @c_2("td_bank_credit_application")
    public EcomTDBankCreditApplication credit_application;

    @c_2("td_bank_credit_application_pii_encrypted")
    public String tdBankCreditApplicationPiiEncrypted;

    @c_2("td_bank_tc")
    public EcomTDBankTermsAndConditions tdBankTc;
}
