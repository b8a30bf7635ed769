package com.samsung.ecom.net.ecom.api.model;

import java.io.Serializable;

import ra.c_2;

/**
 * Serializable, so its fields must also be serializable for Java serialization to succeed. That
 * includes billingInfo and the Number held in availableCredit.
 */
public class EcomCreditApplication implements Serializable {
    /**
     * Each status maps to a one-letter code that getValue returns, for example APPROVED gives "A".
     * The status field itself is a plain String, not this enum.
     */
    public enum Status {
        APPROVED("A"),
        PENDING("P"),
        DENIED("D"),
        UNKNOWN("U"),
        FAILED("F");

        private final String value;

        Status(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum Type {
        @c_2("TDAccount")
        TDACCOUNT
    }

    /**
     * applicationStatus is a String. Compare it to Status.getValue() rather than to the enum name.
     */
    @c_2("application_status")
    public String applicationStatus;

    @c_2("date_time_sent")
    public String dateTimeSent;

    /**
     * statusCode and newCreditApplication are primitives. They read as 0 and false when never set,
     * so a missing value cannot be told apart from a real zero or false.
     */
    @c_2("statusCode")
    public int statusCode;

    @c_2("message")
    public String message;

    @c_2("finance_program")
    public String financeProgram;

    @c_2("account_type")
    public String accountType;

    @c_2("account_number")
    public String accountNumber;

    @c_2("new_credit_application")
    public boolean newCreditApplication;

    @c_2("billing_record_id")
    public String billingRecordId;

    @c_2("business_name")
    public String businessName;

    @c_2("product_category")
    public String productCategory;

    @c_2("business_email")
    public String businessEmail;

    @c_2("billing_info")
    public EcomBillingInfo billingInfo;

    @c_2("purchase_flow_template")
    public String purchaseFlowTemplate;

    @c_2("available_credit")
    public Number availableCredit;
}
