/*
 * Gson holder for one Affirm financing record: its identifier, application status, expiry string
 * and available credit amount.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomFinanceDetailsAffirm {
    @SerializedName("expiry")
    public String expiry;
    @SerializedName("financing_id")
    public String financeId;
    @SerializedName("application_status")
    public String applicationStatus;
    @SerializedName("available_credit")
    public Number availableCredit;
}
