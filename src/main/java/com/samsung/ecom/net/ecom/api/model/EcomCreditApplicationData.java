/*
 * Bundles a structured credit application object, a string read from the pii_encrypted key, and a
 * terms-and-conditions object.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCreditApplicationData {
    @SerializedName("td_bank_credit_application")
    public EcomTDBankCreditApplication credit_application;

    @SerializedName("td_bank_credit_application_pii_encrypted")
    public String tdBankCreditApplicationPiiEncrypted;

    @SerializedName("td_bank_tc")
    public EcomTDBankTermsAndConditions tdBankTc;
}
