/*
 * Gson model of a finance applicant: name, address, birth date, government ID, phone number, SSN
 * and housing details.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomApplicantDetails {

    /**
     * Maps the JSON strings rent and own used by dwelling_ownership.
     */
    public enum Ownership {
        @SerializedName("rent")
        RENT,
        @SerializedName("own")
        OWN
    }

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("address")
    public EcomApplicantAddress address;

    @SerializedName("date_of_birth")
    public String dateOfBirth;

    @SerializedName("government_id")
    public EcomGovernmentId ecomGovernmentId;

    @SerializedName("phone_number")
    public String phoneNumber;

    @SerializedName("ssn")
    public String ssn;

    @SerializedName("dwelling_ownership")
    public Ownership dwellingOwnership;

    /**
     * Boxed, so the years at the residence can be null rather than defaulting to 0.
     */
    @SerializedName("dwelling_years_residence")
    public Integer dwellingYearsResidence;
}
