package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

public class EcomApplicantDetails {

    /**
     * Annotated strings for the ownership constants are lower case.
     */
    public enum Ownership {
        @c_2("rent")
        RENT,
        @c_2("own")
        OWN
    }

    @c_2("first_name")
    public String firstName;

    @c_2("last_name")
    public String lastName;

    @c_2("address")
    public EcomApplicantAddress address;

    @c_2("date_of_birth")
    public String dateOfBirth;

    @c_2("government_id")
    public EcomGovernmentId ecomGovernmentId;

    @c_2("phone_number")
    public String phoneNumber;

    @c_2("ssn")
    public String ssn;

    @c_2("dwelling_ownership")
    public Ownership dwellingOwnership;

    /**
     * Boxed Integer, so years of residence may be left null.
     */
    @c_2("dwelling_years_residence")
    public Integer dwellingYearsResidence;
}
