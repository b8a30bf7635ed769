/*
 * Guest payment whose card details travel as one encrypted string, with card provider, billing
 * info and a primary flag.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartGuestPaymentEncrypted {
    @SerializedName("card_provider")
    public String cardProvider;

    @SerializedName("credit_card_details_encrypted")
    public String creditCardDetailsEncrypted;

    @SerializedName("billing_info")
    public EcomBillingInfo ecomBillingInfo;

    @SerializedName("is_primary")
    public Boolean isPrimary;

    /**
     * Starts with the runtime class's simple name, so subclasses print their own name;
     * cardProvider and isPrimary are omitted, and ecomBillingInfo must be non-null because its
     * toString is called directly.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getClass().getSimpleName() + "{");
        stringBuilder.append("ecomBillingInfo=");
        stringBuilder.append(this.ecomBillingInfo.toString());
        stringBuilder.append(", credit_card_details_encrypted=");
        stringBuilder.append(this.creditCardDetailsEncrypted);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
