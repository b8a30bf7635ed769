/*
 * Billing record for a cart, filled by Gson from the annotated keys, with a loggable toString and
 * an enum for the finance program.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartBillingRecord {
    @SerializedName("account_provider")
    public EcomBillingAccountProvider accountProvider;

    @SerializedName("account_type")
    public String accountType;

    @SerializedName("billing_info")
    public EcomBillingInfo billingInfo;

    @SerializedName("display_text")
    public String displayText;

    @SerializedName("expiration_month")
    public Integer expirationMonth;

    @SerializedName("expiration_year")
    public Integer expirationYear;

    @SerializedName("finance_program")
    public FinanceProgram financeProgram;

    @SerializedName("id")
    public String id;

    @SerializedName("is_saved")
    public boolean isSaved;

    /**
     * Builds a one-line summary of id, provider, account type, display text, expiry, saved flag
     * and billing info, leaving financeProgram out. Null references such as an absent
     * expirationMonth print as null, except billingInfo, whose toString is called directly, so it
     * must be set before this runs.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EcomCartBillingRecord{id='");
        stringBuilder.append(this.id);
        stringBuilder.append('\'');
        stringBuilder.append(", accountProvider='");
        stringBuilder.append(this.accountProvider);
        stringBuilder.append('\'');
        stringBuilder.append(", accountType='");
        stringBuilder.append(this.accountType);
        stringBuilder.append('\'');
        stringBuilder.append(", displayText='");
        stringBuilder.append(this.displayText);
        stringBuilder.append('\'');
        stringBuilder.append(", expirationMonth='");
        stringBuilder.append(this.expirationMonth);
        stringBuilder.append('\'');
        stringBuilder.append(", expirationYear='");
        stringBuilder.append(this.expirationYear);
        stringBuilder.append('\'');
        stringBuilder.append(", isSaved='");
        stringBuilder.append(this.isSaved);
        stringBuilder.append('\'');
        stringBuilder.append(", billingInfo='");
        stringBuilder.append(this.billingInfo.toString());
        stringBuilder.append('\'');
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    /**
     * Gson maps the JSON string named in each annotation to its constant; a string matching
     * neither annotation deserializes to null rather than raising an error.
     */
    public enum FinanceProgram {
        @SerializedName("sUPOrFinCar")
        SupOrFincar,
        @SerializedName("Ecom")
        Ecom
    }
}
