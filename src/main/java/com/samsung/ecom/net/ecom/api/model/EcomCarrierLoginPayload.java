/*
 * Carrier login body built from a mobile number, the last four SSN digits and a postal code.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCarrierLoginPayload {

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("ssn_last_4_digit")
    public String ssnLast4Digit;

    @SerializedName("postal_code")
    public String postalCode;
}
