/*
 * Financing account number and program attached to a cart payment.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartTdFinancing {

    @SerializedName("account_number")
    public String accountNumber;

    @SerializedName("finance_program")
    public String financeProgram;

    @Override
    public String toString() {
        // Masks the account by printing **** plus its last four characters, or the whole value if
        // it is shorter. E.g. 123456789 prints ****6789, 12 prints ****12, and null prints null.
        return "CartTdFinancing{" +
                "accountNumber='" + (accountNumber == null ? null : "****" + accountNumber.substring(Math.max(0, accountNumber.length() - 4))) + '\'' +
                ", financeProgram='" + financeProgram + '\'' +
                '}';
    }
    
}
