/*
 * Payment settings read by Gson: account and card details, tolerance and tax percentages, and two
 * flags.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomPaymentAttributes {
    @SerializedName("account_details")
    public EcomPaymentAccountDetails accountDetails;
    @SerializedName("auth_tolerance_percentage")
    public Number authTolerancePercentage;
    /**
     * Mapped from require_billing_agreement_consent; as a primitive boolean, like
     * overrideShippingInfo, it reads false when the key is absent.
     */
    @SerializedName("require_billing_agreement_consent")
    public boolean billing_agreement_consent;
    @SerializedName("bloat_tax_percentage")
    public Number bloatTaxPercentage;
    @SerializedName("card_details")
    public EcomCreditCardDetails details;
    @SerializedName("override_shipping_info")
    public boolean overrideShippingInfo;
}
