/*
 * Contact-and-address model that adds email, phone, first and last name, and locale to the address
 * fields of EcomBaseAddress.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomEmailPhoneFirstNameLastNameLine1Line2CityStateOrProvincePostalCodeCountryLocaleModel extends EcomBaseAddress {

    @SerializedName("email")
    public String email;

    @SerializedName("phone")
    public String phone;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("locale")
    public String locale;

    /**
     * Lists this class's five fields, then appends the parent's toString after a space, all inside
     * the braces.
     */
    @Override
    public String toString() {
        return "EmailPhoneFirstNameLastNameLine1Line2CityStateOrProvincePostalCodeCountryLocaleModel{" +
                "email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", locale='" + locale + '\'' +
                " " + super.toString() +
                '}';
    }
}
