package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The field names last4ofSocial and dob differ from their keys "last_4_of_ssn" and
 * "date_of_birth".
 */
public class EcomTDBankExistingAccountPayload {

    /**
     * Last 4 digits of SSN
     * Format:String
     */
    @SerializedName("last_4_of_ssn")
    public String last4ofSocial;

    /**
     * Date of birth
     * Format:String
     */
    @SerializedName("date_of_birth")
    public String dob;

    /**
     * Post code
     * Format:String
     */
    @SerializedName("postal_code")
    public String postalCode;
}
