/*
 * Carries one string under the key td_bank_existing_account_encrypted and nothing else.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomTDBankExistingAccountEncryptedPayload {

    @SerializedName("td_bank_existing_account_encrypted")
    public String tdBankExistingAccountEncrypted;
}
