package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * The nested types are inner classes, not static ones. Building one with new needs an enclosing
 * EcomCreditApplicationResponse instance.
 */
public class EcomCreditApplicationResponse {

    @c_2("td_bank_finance")
    public TDBankFinance tdBankFinance;

    public class TDBankFinance {

        /**
         * A primitive boolean, so it is false when absent.
         */
        @c_2("is_optional_step")
        public boolean is_optional_step;

        @c_2("td_bank_credit_application")
        public TDBankAccount tdBankCreditApplication;

        @c_2("td_bank_existing_account")
        public TDBankAccount tdBankExistingAccount;
    }

    public class TDBankAccount {
        @c_2("status")
        public String status;

        @c_2("response")
        public Response response;
    }

    public class Response {
        @c_2("error")
        public Error error;

        @c_2("credit_application_response")
        public EcomCreditApplication creditApplicationResponse;

        /**
         * Package-private with no accessor, so only code in this package can read it.
         */
        @c_2("not_enough_credit")
        boolean notEnoughCredit;
    }

    public class Error {
        @c_2("message")
        public String message;

        /**
         * A primitive int, so it reads 0 when absent.
         */
        @c_2("statusCode")
        public int statusCode;
    }

    public enum Status {
        CompleteSuccess,
        CompleteFailure,
    }

    @c_2("checkout")
    public Checkout checkout;

    public class Checkout {
        @c_2("status")
        public String status;
    }
}
