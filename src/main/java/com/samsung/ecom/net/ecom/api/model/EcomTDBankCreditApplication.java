/*
 * Holds one credit application form, with applicant address, identity, contact, housing and income
 * data under snake_case JSON keys. Two methods wrap a field-by-field copy of the form in one of
 * two request envelopes: covertToEcomFinanceCreditApplicationPayload builds an
 * EcomFinanceCreditApplicationPayload around the v4 EcomFinanceCreditApplication, and
 * covertToEcomTDBankCreditApplicationPayload builds an EcomCreditApplicationPayload around
 * EcomCreditApplicationData. Both copy the same fields in the same order, so a field added to the
 * class must also be added to both methods to reach either payload.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomFinanceCreditApplication;

import com.google.gson.annotations.SerializedName;

public class EcomTDBankCreditApplication {

    /**
     * Address line 1
     * Format:String
     */
    @SerializedName("address1")
    public String address1;

    /**
     * Address line 2
     * Format:String
     */
    @SerializedName("address2")
    public String address2;

    /**
     * City value
     * Format:String
     */
    @SerializedName("city")
    public String city;

    /**
     * Postal code
     * Format:String
     */
    @SerializedName("postal_code")
    public String postalCode;

    /**
     * State code
     * Format:String
     */
    @SerializedName("state")
    public String state;

    /**
     * First name
     * Format:String
     */
    @SerializedName("first_name")
    public String firstName;

    /**
     * Last name
     * Format:String
     */
    @SerializedName("last_name")
    public String lastName;

    /**
     * Middle initial
     * Format:String
     */
    @SerializedName("middle_initial")
    public String middleInitial;

    /**
     * Date of birth
     * Format:String
     */
    @SerializedName("date_of_birth")
    public String dateOfBirth;

    /**
     * SSN
     * Format:String
     */
    @SerializedName("ssn")
    public String ssn;

    /**
     * Email
     * Format:String
     */
    @SerializedName("email")
    public String email;

    /**
     * Home phone area code
     * Format:String
     */
    @SerializedName("home_phone_area_code")
    public String homePhoneAreaCode;

    /**
     * Home phone number
     * Format:String
     */
    @SerializedName("home_phone_number")
    public String homePhoneNumber;

    /**
     * Occupation
     * Format:String
     */
    @SerializedName("occupation")
    public String occupation;

    /**
     * Do you own or rent your current residence?
     * Format:Boolean
     */
    @SerializedName("is_rent")
    public boolean isRented;

    /**
     * Monthly income
     * Format: Number
     */
    @SerializedName("monthly_income")
    public float monthlyIncome;

    /**
     * Monthly_rent_or_mortgage
     * Format: Number
     */
    @SerializedName("monthly_rent_or_mortgage")
    public float monthlyRentOrMortgage;

    /**
     * Builds a fresh envelope, attaches a new copy of this form as its credit_application, and
     * returns the envelope; this object itself is not changed.
     */
    public EcomFinanceCreditApplicationPayload covertToEcomFinanceCreditApplicationPayload() {

        EcomFinanceCreditApplicationPayload result = new EcomFinanceCreditApplicationPayload();
        // The inner application must exist before its credit_application slot can be assigned
        // below; without it the next line would throw a NullPointerException.
        result.creditApplication = new EcomFinanceCreditApplication();

        result.creditApplication.credit_application = new EcomTDBankCreditApplication();

        // Local alias for the copy, so the assignments below fill the object already attached to
        // result.
        EcomTDBankCreditApplication tempCreditApplication = result.creditApplication.credit_application;

        tempCreditApplication.address1 = this.address1;

        tempCreditApplication.address2 = this.address2;

        tempCreditApplication.city = this.city;

        tempCreditApplication.postalCode = this.postalCode;

        tempCreditApplication.state = this.state;

        tempCreditApplication.firstName = this.firstName;

        tempCreditApplication.lastName = this.lastName;

        tempCreditApplication.middleInitial = this.middleInitial;

        // ssn is not copied in this method, so the returned payload's applicant has a null ssn
        // whatever this form holds.
        tempCreditApplication.dateOfBirth = this.dateOfBirth;

        tempCreditApplication.email = this.email;

        tempCreditApplication.homePhoneAreaCode = this.homePhoneAreaCode;

        tempCreditApplication.homePhoneNumber = this.homePhoneNumber;

        // Primitive fields copy by value; an unset form carries false and 0.0 into the copy.
        tempCreditApplication.isRented = this.isRented;

        tempCreditApplication.monthlyIncome = this.monthlyIncome;

        tempCreditApplication.monthlyRentOrMortgage = this.monthlyRentOrMortgage;

        tempCreditApplication.occupation = this.occupation;

        return result;
    }

    /**
     * Makes the same copy as the method above, but wraps it in EcomCreditApplicationPayload with
     * EcomCreditApplicationData as the inner object.
     */
    public EcomCreditApplicationPayload covertToEcomTDBankCreditApplicationPayload() {

        EcomCreditApplicationPayload result = new EcomCreditApplicationPayload();
        // Created first for the same reason as in the method above.
        result.creditApplication = new EcomCreditApplicationData();

        result.creditApplication.credit_application = new EcomTDBankCreditApplication();

        EcomTDBankCreditApplication tempCreditApplication = result.creditApplication.credit_application;

        tempCreditApplication.address1 = this.address1;

        tempCreditApplication.address2 = this.address2;

        tempCreditApplication.city = this.city;

        tempCreditApplication.postalCode = this.postalCode;

        tempCreditApplication.state = this.state;

        tempCreditApplication.firstName = this.firstName;

        tempCreditApplication.lastName = this.lastName;

        tempCreditApplication.middleInitial = this.middleInitial;

        // As above, ssn is skipped here too, leaving it null in the result.
        tempCreditApplication.dateOfBirth = this.dateOfBirth;

        tempCreditApplication.email = this.email;

        tempCreditApplication.homePhoneAreaCode = this.homePhoneAreaCode;

        tempCreditApplication.homePhoneNumber = this.homePhoneNumber;

        tempCreditApplication.isRented = this.isRented;

        tempCreditApplication.monthlyIncome = this.monthlyIncome;

        tempCreditApplication.monthlyRentOrMortgage = this.monthlyRentOrMortgage;

        tempCreditApplication.occupation = this.occupation;

        // The string fields share references, but Java strings are immutable, so the copy and this
        // form cannot change each other through them.
        return result;
    }

}
