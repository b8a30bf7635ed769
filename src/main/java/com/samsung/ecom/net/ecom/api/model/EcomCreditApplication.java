/*
 * Serializable model of a credit application result: status, account and business details, billing
 * info and available credit. Two nested enums give the one-letter status codes and the account
 * type name used in JSON.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class EcomCreditApplication implements Serializable {
    /**
     * Each constant carries a one-letter code, so DENIED.getValue() returns D; the constant's name
     * is not that code.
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

    /**
     * Gson reads and writes TDACCOUNT as TDAccount.
     */
    public enum Type {
        @SerializedName("TDAccount")
        TDACCOUNT
    }

    @SerializedName("application_status")
    public String applicationStatus;

    @SerializedName("date_time_sent")
    public String dateTimeSent;

    /**
     * Primitive int, so it stays 0 when the key is missing; its key is camelCase while the other
     * keys are snake_case.
     */
    @SerializedName("statusCode")
    public int statusCode;

    @SerializedName("message")
    public String message;

    @SerializedName("finance_program")
    public String financeProgram;

    @SerializedName("account_type")
    public String accountType;

    @SerializedName("account_number")
    public String accountNumber;

    @SerializedName("new_credit_application")
    public boolean newCreditApplication;

    @SerializedName("billing_record_id")
    public String billingRecordId;

    @SerializedName("business_name")
    public String businessName;

    @SerializedName("product_category")
    public String productCategory;

    @SerializedName("business_email")
    public String businessEmail;

    @SerializedName("billing_info")
    public EcomBillingInfo billingInfo;

    @SerializedName("purchase_flow_template")
    public String purchaseFlowTemplate;

    @SerializedName("available_credit")
    public Number availableCredit;
}
