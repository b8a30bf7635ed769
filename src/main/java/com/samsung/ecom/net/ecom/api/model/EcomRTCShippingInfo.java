/*
 * Serializable shipping contact built by copying fields from an EcomBillingInfo, then mapped by
 * Gson to snake_case keys.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class EcomRTCShippingInfo implements Serializable {

    @SerializedName("email")
    public String email;

    @SerializedName("phone")
    public String phone;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("middle_initial")
    public String middleInitial;

    @SerializedName("line1")
    public String line1;

    @SerializedName("city")
    public String city;

    @SerializedName("state_or_province")
    public String stateOrProvince;

    @SerializedName("postal_code")
    public String postalCode;

    @SerializedName("country")
    public String country;


    /**
     * The only constructor; a null billing info is accepted and leaves every field null rather
     * than throwing. Otherwise each of the ten fields is copied from the source field of the same
     * name.
     */
    public EcomRTCShippingInfo(EcomBillingInfo billingInfo) {
        if (billingInfo != null) {
            this.city = billingInfo.city;
            this.country = billingInfo.country;
            this.email = billingInfo.email;
            this.firstName = billingInfo.firstName;
            this.lastName = billingInfo.lastName;
            this.line1 = billingInfo.line1;
            this.middleInitial = billingInfo.middleInitial;
            this.phone = billingInfo.phone;
            this.postalCode = billingInfo.postalCode;
            this.stateOrProvince = billingInfo.stateOrProvince;
        }
    }

    /**
     * Prints the contact and name fields but not line1, city, state, postal code or country; the
     * trailing super.toString() is Object's class-name-and-hash form.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", middleInitial='" + middleInitial + '\'' +
                " " + super.toString() +
                '}';
    }
}
