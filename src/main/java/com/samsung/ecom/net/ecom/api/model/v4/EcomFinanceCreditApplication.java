/*
 * Gson body for a finance credit application. It pairs TD Bank terms and applicant data with an
 * encrypted payment context.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomTDBankCreditApplication;
import com.samsung.ecom.net.ecom.api.model.EcomTDBankTermsAndConditions;

import com.google.gson.annotations.SerializedName;

public class EcomFinanceCreditApplication {
    @SerializedName("td_bank_tc")
    public EcomTDBankTermsAndConditions tdBankTc;
    @SerializedName("user_info")
    public EcomTDBankCreditApplication credit_application;
    /**
     * The applicant's personal data travels here in encrypted form, under the
     * credit_application_pii_encrypted key.
     */
    @SerializedName("credit_application_pii_encrypted")
    public EcomApiPaymentEncryptedPaymentContext ecomApiPaymentEncryptedPaymentContext;
}
