/*
 * Gson model of a credit application response. A nested finance object holds two account results,
 * each with a status string and a Response that carries an error, an EcomCreditApplication result
 * and a credit flag. A separate checkout object carries its own status string.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCreditApplicationResponse {

    @SerializedName("td_bank_finance")
    public TDBankFinance tdBankFinance;

    public class TDBankFinance {

        /**
         * Primitive, so this is false when the key is absent.
         */
        @SerializedName("is_optional_step")
        public boolean is_optional_step;

        @SerializedName("td_bank_credit_application")
        public TDBankAccount tdBankCreditApplication;

        @SerializedName("td_bank_existing_account")
        public TDBankAccount tdBankExistingAccount;
    }

    public class TDBankAccount {
        @SerializedName("status")
        public String status;

        @SerializedName("response")
        public Response response;
    }

    public class Response {
        @SerializedName("error")
        public Error error;

        @SerializedName("credit_application_response")
        public EcomCreditApplication creditApplicationResponse;

        /**
         * Package-private, yet Gson still fills it by reflection; only code in this package can
         * read it.
         */
        @SerializedName("not_enough_credit")
        boolean notEnoughCredit;
    }

    public class Error {
        @SerializedName("message")
        public String message;

        @SerializedName("statusCode")
        public int statusCode;
    }

    public enum Status {
        CompleteSuccess,
        CompleteFailure,
    }

    @SerializedName("checkout")
    public Checkout checkout;

    public class Checkout {
        @SerializedName("status")
        public String status;
    }
}
