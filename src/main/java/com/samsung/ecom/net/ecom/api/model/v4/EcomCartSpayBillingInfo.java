/*
 * Billing address attached to wallet payment info.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomCartSpayBillingInfo {
    @SerializedName("line1")
    public String line1;

    @SerializedName("city")
    public String city;

    @SerializedName("country")
    public String country;

    @SerializedName("postal_code")
    public String postalCode;

    /**
     * The state field maps to the state_or_province key.
     */
    @SerializedName("state_or_province")
    public String state;
}
